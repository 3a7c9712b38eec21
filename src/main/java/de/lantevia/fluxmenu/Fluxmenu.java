/*
 * Common entry point for the mod; its initialization hook does nothing.
 */
package de.lantevia.fluxmenu;

import net.fabricmc.api.ModInitializer;

public class Fluxmenu implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}

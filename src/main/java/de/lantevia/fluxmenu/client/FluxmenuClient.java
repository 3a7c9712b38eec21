/*
 * Client-side entry point whose only action on client initialization is printing a load message to
 * standard output.
 */
package de.lantevia.fluxmenu.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class FluxmenuClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        System.out.println("FluxMenu: Modern UI experience loaded! ⚡");
    }
}

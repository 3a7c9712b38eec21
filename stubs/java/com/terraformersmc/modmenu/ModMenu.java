package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.EntrypointContainer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

/**
 * Stand-in for Mod Menu's "configure" action: opens a mod's settings screen from its "modmenu"
 * entrypoint, over the current screen.
 */
public class ModMenu {
    public static void openConfigScreen(String modId) {
        class_310 client = class_310.method_1551();
        for (EntrypointContainer<ModMenuApi> entrypoint : FabricLoader.getInstance().getEntrypointContainers("modmenu", ModMenuApi.class)) {
            if (entrypoint.getProvider().getMetadata().getId().equals(modId)) {
                client.method_1507(entrypoint.getEntrypoint().getModConfigScreenFactory().create(client.field_1755));
                return;
            }
        }
        System.out.println("No settings screen for " + modId);
    }
}

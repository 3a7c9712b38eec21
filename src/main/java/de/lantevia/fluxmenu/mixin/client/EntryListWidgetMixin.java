/*
 * Declares an empty client-only mixin on class_350 that adds no fields, methods or injections.
 */
package de.lantevia.fluxmenu.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_350;

import org.spongepowered.asm.mixin.Mixin;

@Environment(EnvType.CLIENT)
@Mixin(class_350.class)
public abstract class EntryListWidgetMixin {
}

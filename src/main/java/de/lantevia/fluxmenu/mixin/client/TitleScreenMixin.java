/*
 * Adds an info panel and a bobbing line to class_442. Inside method_25394, the wrapped text call
 * drops any text whose y is more than field_22790 - 35 when hideVanillaBottomText is set. At the
 * end of method_25394, onRenderTail draws a translucent box with a client name, the Minecraft
 * version and a mod count. If title animations are on, it also draws a centred FluxMenu line that
 * bobs in time from when the instance was built.
 */
package de.lantevia.fluxmenu.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import de.lantevia.fluxmenu.config.FluxMenuConfig;
import de.lantevia.fluxmenu.util.EnvironmentHelper;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = class_442.class, priority = 10000)
public abstract class TitleScreenMixin extends class_437 {
    
    /**
     * Extending class_437 requires a constructor that calls super with a class_2561. Extending it
     * also gives direct access to field_22789, field_22790 and field_22793.
     */
    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Has its own start time, separate from LogoDrawerMixin, though both use the same sine bob.
     */
    @Unique private long fluxMenu$startTime = System.currentTimeMillis();

    /**
     * require = 0 lets loading go on even if no matching call is found, in which case no text is
     * hidden.
     */
    @WrapOperation(
        method = "method_25394",
        at = @At(
            value = "INVOKE", 
            target = "Lnet/minecraft/class_332;drawTextWithShadow(Lnet/minecraft/class_327;Ljava/lang/String;III)I"
        ),
        require = 0
    )
    private int hideVanillaBottomText(class_332 context, class_327 textRenderer, String text, int x, int y, int color, Operation<Integer> original) {
        if (FluxMenuConfig.getInstance().enabled && FluxMenuConfig.getInstance().hideVanillaBottomText && y > this.field_22790 - 35) {
            // Returning 0 skips the draw, and the caller receives 0 in place of the call's result.
            return 0;
        }
        return original.call(context, textRenderer, text, x, y, color);
    }
    
    @Inject(method = "method_25394", at = @At("TAIL"))
    private void onRenderTail(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        FluxMenuConfig config = FluxMenuConfig.getInstance();
        if (!config.enabled || !config.activeInMainMenu) return;

        // A custom name X is shown as (X); otherwise getClientName() is shown as it is.
        String clientDisplay = config.useCustomClientName ? 
            "(" + config.customClientName + ")" : EnvironmentHelper.getClientName();
        
        // Optional.get() throws NoSuchElementException if no container with id minecraft is found.
        String mcVersion = FabricLoader.getInstance().getModContainer("minecraft")
                .get().getMetadata().getVersion().getFriendlyString();
        int modCount = FabricLoader.getInstance().getAllMods().size();
        
        // A 200 by 52 box in the top-left with alpha 0x88 sits behind three lines at y 10, 22 and
        // 34.
        context.method_25294(0, 0, 200, 52, 0x88000000);
        context.method_51439(this.field_22793, class_2561.method_43470(clientDisplay), 12, 10, config.customBrandingColor, true);
        context.method_51439(this.field_22793, class_2561.method_43470("Minecraft " + mcVersion + " | Fabric"), 12, 22, 0xFFFFFFFF, true);
        context.method_51439(this.field_22793, class_2561.method_43470(modCount + " Mods installed"), 12, 34, 0xFFAAAAAA, true);

        // The panel above is drawn whatever this flag says; only the centred line needs it.
        if (!config.enableTitleScreenAnimations) return;
        
        String branding = "FluxMenu";
        int textWidth = this.field_22793.method_1727(branding);
        // Centred by text width: at field_22789 400 and width 40, x is 180.
        int brandingX = (this.field_22789 - textWidth) / 2;
        
        long time = System.currentTimeMillis() - fluxMenu$startTime;
        float yOffset = (float) Math.sin(time / 1000.0 * 2.0) * 4.0f;
        // The int cast truncates toward zero, so the line moves in whole pixels: an offset of 3.9
        // gives y 98.
        int brandingY = 95 + (int)yOffset;
        
        context.method_51439(this.field_22793, class_2561.method_43470(branding), brandingX, brandingY, config.customBrandingColor, true);
    }
}

/*
 * Slides each class_437 into place and fades a dark overlay when it first renders. On each
 * method_47413 call, the per-screen progress rises by transitionSpeed until it reaches 1. While
 * progress is below 1, onPreRender pushes and offsets the matrix and records this in matrixPushed.
 * onPostRender reads that flag to pop the matrix and draw the overlay. Once progress is 1, neither
 * hook pushes, pops or draws for that instance.
 */
package de.lantevia.fluxmenu.mixin.client;

import de.lantevia.fluxmenu.config.FluxMenuConfig;
import de.lantevia.fluxmenu.util.AnimationUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = class_437.class, priority = 1000)
public abstract class ScreenMixin {

    @Shadow public int field_22789;
    @Shadow public int field_22790;
    
    /**
     * This value only ever rises, so each screen instance plays the transition once.
     */
    @Unique private float fluxMenu$transitionProgress = 0.0f;
    /**
     * Records whether this render pushed, so onPostRender pops only when a push happened.
     */
    @Unique private boolean fluxMenu$matrixPushed = false;
    
    @Inject(method = "method_47413", at = @At("HEAD"))
    private void onPreRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        FluxMenuConfig config = FluxMenuConfig.getInstance();
        if (!config.enabled || !config.enableScreenTransitions) return;
        if (!config.activeInInventory && (Object) this instanceof class_465) return;
        
        fluxMenu$matrixPushed = fluxMenu$transitionProgress < 1.0f;
        if (fluxMenu$transitionProgress < 1.0f) {
            // The step comes before easing, so with transitionSpeed 0.1 the first frame already
            // uses 0.1, and about ten renders reach 1.
            fluxMenu$transitionProgress = Math.min(1.0f, fluxMenu$transitionProgress + config.transitionSpeed);
            
            float eased = AnimationUtils.easeOutCubic(fluxMenu$transitionProgress);
            // The content is shifted along y by transitionOffset, scaled by how much of the eased
            // progress is still left.
            float offset = (1.0f - eased) * config.transitionOffset;
            // Only pushed while transitioning, and onPostRender pops whenever this render pushed.
            context.method_51448().pushMatrix();
            context.method_51448().translate(0, offset);
        }
    }
    
    @Inject(method = "method_47413", at = @At("RETURN"))
    private void onPostRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        FluxMenuConfig config = FluxMenuConfig.getInstance();
        if (!config.enabled || !config.enableScreenTransitions) return;
        if (!config.activeInInventory && (Object) this instanceof class_465) return;
        
        if (fluxMenu$matrixPushed) {
            context.method_51448().popMatrix();
            
            // The overlay alpha uses the same eased progress, capped at 180 of 255; eased 0.5
            // gives 90, so the colour is 0x5A000000.
            float alpha = 1.0f - AnimationUtils.easeOutCubic(fluxMenu$transitionProgress);
            int alphaValue = (int) (alpha * 180);
            // The int cast truncates small alphas to 0, and then no fill is drawn.
            if (alphaValue > 0) {
                // The overlay is drawn after the pop, so it covers the full field_22789 by
                // field_22790 area without the shift.
                context.method_25294(0, 0, field_22789, field_22790, (alphaValue << 24));
            }
        }
    }
}

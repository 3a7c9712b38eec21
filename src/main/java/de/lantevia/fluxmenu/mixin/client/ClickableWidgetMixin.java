/*
 * Adds hover and click scaling to each class_339. Each call to method_25394 first moves the
 * per-instance hover value toward 1 or 0, depending on method_49606, and lowers the click value.
 * It then wraps the call to method_48579 in a pushed matrix scaled about the widget's centre,
 * which is popped right after that call. method_25348 sets the click value to 1, and the enabled
 * and enableButtonAnimations flags gate every hook.
 */
package de.lantevia.fluxmenu.mixin.client;

import de.lantevia.fluxmenu.config.FluxMenuConfig;
import de.lantevia.fluxmenu.util.AnimationUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_339.class)
public abstract class ClickableWidgetMixin {
    
    /**
     * field_22758 and field_22759 are halved and added to method_46426 and method_46427 to find
     * the centre used for scaling.
     */
    @Shadow protected int field_22758;
    @Shadow protected int field_22759;
    @Shadow public abstract boolean method_49606();

    @Shadow public abstract int method_46426();

    @Shadow public abstract int method_46427();

    /**
     * Per-widget hover value, held in [0,1] by the clamp in onRender, so a widget that starts
     * hovered grows in from 0.
     */
    @Unique
    private float fluxMenu$hoverProgress = 0.0f;
    
    /**
     * onClicked sets this to 1 and each render takes 0.1 off, so it reaches 0 in about ten
     * renders.
     */
    @Unique
    private float fluxMenu$clickProgress = 0.0f;
    
    @Inject(method = "method_25394", at = @At("HEAD"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // Leaving before any update while a flag is off freezes both values where they were until
        // the flags are on again.
        if (!FluxMenuConfig.getInstance().enabled || !FluxMenuConfig.getInstance().enableButtonAnimations) return;

        boolean hovered = method_49606();
        float target = hovered ? 1.0f : 0.0f;
        float speed = FluxMenuConfig.getInstance().buttonAnimSpeed;
        // Each render closes buttonAnimSpeed of the remaining gap, so at 0.15 from 0 toward 1 it
        // reads 0.15, then 0.2775. It never lands exactly on the target, and its speed follows the
        // render rate.
        this.fluxMenu$hoverProgress += (target - this.fluxMenu$hoverProgress) * speed;
        // The clamp catches overshoot: with buttonAnimSpeed 2, the first step from 0 toward 1
        // gives 2, which is clamped to 1.
        this.fluxMenu$hoverProgress = AnimationUtils.clamp(this.fluxMenu$hoverProgress, 0.0f, 1.0f);
        // Click decay is counted per render, not per unit of time, and Math.max stops it at 0.
        if (this.fluxMenu$clickProgress > 0) {
            this.fluxMenu$clickProgress = Math.max(0, this.fluxMenu$clickProgress - 0.1f);
        }
    }

    @Inject(method = "method_25348", at = @At("HEAD"))
    private void onClicked(class_11909 click, boolean isDoubleClick, CallbackInfo ci) {
        if (!FluxMenuConfig.getInstance().enabled || !FluxMenuConfig.getInstance().enableButtonAnimations) return;
        fluxMenu$clickProgress = 1.0f;
    }

    /**
     * Runs just before method_25394 calls method_48579, so only that draw call sees the scaled
     * matrix.
     */
    @Inject(method = "method_25394", at = @At(
        value = "INVOKE", 
        target = "Lnet/minecraft/class_339;method_48579(Lnet/minecraft/class_332;IIF)V"
    ))
    private void preRenderWidget(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!FluxMenuConfig.getInstance().enabled || !FluxMenuConfig.getInstance().enableButtonAnimations) return;
        // Skips scaling while the current screen is a class_465 and activeInInventory is off.
        // postRenderWidget runs the same test, so each push has its pop.
        if (!FluxMenuConfig.getInstance().activeInInventory && class_310.method_1551().field_1755 instanceof class_465) return;
        // With buttonHoverScale 1.05 and buttonClickScale 0.95, full hover plus a fresh click
        // gives 1 + 0.05 - 0.05 = 1.0.
        float easedHover = AnimationUtils.easeInOutQuad(this.fluxMenu$hoverProgress);
        float easedClick = AnimationUtils.easeOutCubic(fluxMenu$clickProgress);
        // Full hover adds buttonHoverScale - 1 and a fresh click takes off 1 - buttonClickScale. As
        // both easings map 1 to 1, full hover gives buttonHoverScale and a fresh click without hover
        // gives buttonClickScale.
        float scale = 1.0f + (easedHover * (FluxMenuConfig.getInstance().buttonHoverScale - 1.0f))
                - (easedClick * (1.0f - FluxMenuConfig.getInstance().buttonClickScale));
        
        // With method_46426 at 100 and field_22758 at 200, centerX is 200.
        float centerX = method_46426() + field_22758 / 2f;
        float centerY = method_46427() + field_22759 / 2f;

        // Translating to the centre, scaling, then translating back makes the widget scale in
        // place rather than about the screen origin.
        context.method_51448().pushMatrix();
        context.method_51448().translate(centerX, centerY);
        context.method_51448().scale(scale, scale);
        context.method_51448().translate(-centerX, -centerY);
    }
    
    @Inject(method = "method_25394", at = @At(
        value = "INVOKE", 
        target = "Lnet/minecraft/class_339;method_48579(Lnet/minecraft/class_332;IIF)V",
        shift = At.Shift.AFTER
    ))
    private void postRenderWidget(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!FluxMenuConfig.getInstance().enabled || !FluxMenuConfig.getInstance().enableButtonAnimations) return;
        if (!FluxMenuConfig.getInstance().activeInInventory && class_310.method_1551().field_1755 instanceof class_465) return;
        context.method_51448().popMatrix();
    }
}

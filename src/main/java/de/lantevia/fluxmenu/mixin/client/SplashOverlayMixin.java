/*
 * While enableSplashOverlay is on, restyles class_425. Each method_25394 call first paints a
 * near-black backdrop. Each method_18103 call is replaced by a thin bar whose fill eases toward
 * the given progress. The eased value is kept in animatedProgress on the instance, so the bar
 * trails the given progress and catches up across calls.
 */
package de.lantevia.fluxmenu.mixin.client;

import de.lantevia.fluxmenu.config.FluxMenuConfig;
import de.lantevia.fluxmenu.util.AnimationUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = class_425.class, priority = 10000)
public class SplashOverlayMixin {
    
    /**
     * Starts at 0, so the bar grows from empty even if the first progress given is high.
     */
    @Unique private float fluxMenu$animatedProgress = 0.0f;

    @Inject(method = "method_25394", at = @At("HEAD"), cancellable = true)
    private void onRenderHead(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!FluxMenuConfig.getInstance().enabled || !FluxMenuConfig.getInstance().enableSplashOverlay) return;
        // Fills the whole screen with opaque near-black on every render while the overlay is on. The
        // original rendering still runs on top, since nothing cancels here.
        context.method_25294(0, 0, context.method_51421(), context.method_51443(), 0xFF050505);
    }
    
    // Replaces the vanilla loading progress bar
    @Inject(method = "method_18103", at = @At("HEAD"), cancellable = true)
    private void onRenderProgressBar(class_332 context, int x, int y, int width, int height, float progress, CallbackInfo ci) {
        if (!FluxMenuConfig.getInstance().enabled || !FluxMenuConfig.getInstance().enableSplashOverlay) return;
        // Blends the stored value toward progress with factor 0.1 on each call and keeps the
        // result for the next call, so the fill moves smoothly instead of jumping.
        fluxMenu$animatedProgress = AnimationUtils.lerp(fluxMenu$animatedProgress, progress, 0.1f);
        
        int screenWidth = context.method_51421();
        int screenHeight = context.method_51443();
        
        // The bar is 20% of the screen width: at 1920, barWidth is 384 and the bar is centred from
        // x 768 to 1152, one pixel tall, 60 below the middle.
        int barWidth = (int)(screenWidth * 0.2);
        // The width truncates to an int: a stored value of 0.5 on a 384 bar fills 192.
        int fillWidth = (int)(barWidth * fluxMenu$animatedProgress);

        int barY = (screenHeight / 2) + 60;
        
        // Background
        context.method_25294((screenWidth - barWidth) / 2, barY, (screenWidth + barWidth) / 2, barY + 1, 0xFF1a1a1a);
        
        // Fill
        context.method_25294((screenWidth - barWidth) / 2, barY, 
            (screenWidth - barWidth) / 2 + fillWidth, barY + 1, FluxMenuConfig.getInstance().splashBarColor);
        
        // Cancelling skips the rest of method_18103, so only this bar is drawn in its place.
        ci.cancel();
    }
}

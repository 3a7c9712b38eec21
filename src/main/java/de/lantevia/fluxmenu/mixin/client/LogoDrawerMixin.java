/*
 * Wraps each method_48210 call in a matrix transform that grows the drawn content from 0.95 to
 * full scale over the first second and then keeps it bobbing vertically. preDraw pushes and sets
 * the transform at the start, and postDraw pops it on return. Both hooks check the same three
 * flags, so the push and the pop stay paired.
 */
package de.lantevia.fluxmenu.mixin.client;

import de.lantevia.fluxmenu.config.FluxMenuConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_8020;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_8020.class)
public class LogoDrawerMixin {
    /**
     * Set when the instance is built, so the entrance and the bob are timed from construction, not
     * from the first draw.
     */
    @Unique private long fluxMenu$startTime = System.currentTimeMillis();

    @Inject(method = "method_48210", at = @At("HEAD"))
    private void preDraw(class_332 context, int screenWidth, float alpha, int y, CallbackInfo ci) {
        FluxMenuConfig config = FluxMenuConfig.getInstance();
        if (!config.enabled || !config.activeInMainMenu || !config.enableTitleScreenAnimations) return;
        long time = System.currentTimeMillis() - fluxMenu$startTime;
        // Moves 2 radians per second with an amplitude of 4, which is a 4-pixel swing with a
        // period of about 3.14 seconds.
        float yOffset = (float) Math.sin(time / 1000.0 * 2.0) * 4.0f;
        float entranceProgress = Math.min(1.0f, time / 1000f);
        // At 500 ms, progress 0.5 gives scale 0.975; from 1000 ms on, the scale stays at 1.0.
        float scale = 0.95f + (entranceProgress * 0.05f);
        
        context.method_51448().pushMatrix();
        // The scale is taken about screen-width/2 and y + 15. The bob is applied afterwards,
        // inside the scaled space, so it is scaled too.
        context.method_51448().translate(screenWidth / 2f, y + 15);
        context.method_51448().scale(scale, scale);
        context.method_51448().translate(-screenWidth / 2f, -(y + 15));
        context.method_51448().translate(0, yOffset);
    }
    
    @Inject(method = "method_48210", at = @At("RETURN"))
    private void postDraw(class_332 context, int screenWidth, float alpha, int y, CallbackInfo ci) {
        FluxMenuConfig config = FluxMenuConfig.getInstance();
        if (!config.enabled || !config.activeInMainMenu || !config.enableTitleScreenAnimations) return;
        context.method_51448().popMatrix();
    }
}

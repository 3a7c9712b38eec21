/*
 * Pure float helpers that the menu animations use to bound, blend and ease progress values.
 */
package de.lantevia.fluxmenu.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Interpolation and easing for the menu animations; progress values run from 0 to 1.
 */
@Environment(EnvType.CLIENT)
public class AnimationUtils {

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /**
     * Example: t 0.5 gives 1 - 0.5³ = 0.875.
     */
    public static float easeOutCubic(float t) {
        return 1.0f - (float) Math.pow(1.0f - t, 3);
    }

    /**
     * Quadratic on each half; both branches give 0.5 at t 0.5.
     */
    public static float easeInOutQuad(float t) {
        return t < 0.5f ? 2.0f * t * t : 1.0f - (float) Math.pow(-2.0f * t + 2.0f, 2) / 2.0f;
    }
}

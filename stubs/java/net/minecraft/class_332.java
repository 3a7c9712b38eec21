/*
 * Logs fills and text to standard output, with points mapped through the matrix stack, instead of
 * drawing anything.
 */
package net.minecraft;

import java.util.Locale;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for Minecraft's DrawContext: prints each fill and text as a line of the draw log, its
 * coordinates after the current matrix.
 */
public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getMatrices */
    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    /** getScaledWindowWidth */
    public int method_51421() {
        return width;
    }

    /** getScaledWindowHeight */
    public int method_51443() {
        return height;
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.println("fill " + point(x1, y1) + " " + point(x2, y2) + String.format(" #%08X", color));
    }

    /** drawText */
    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        // The shadow flag is ignored, so text is logged the same either way.
        drawTextWithShadow(textRenderer, text.getString(), x, y, color);
    }

    public int drawTextWithShadow(class_327 textRenderer, String text, int x, int y, int color) {
        System.out.println("text \"" + text + "\" " + point(x, y) + String.format(" #%08X", color));
        return x + textRenderer.method_1727(text);
    }

    private String point(float x, float y) {
        Vector2f point = matrices.transformPosition(x, y, new Vector2f());
        return String.format(Locale.ROOT, "%.1f %.1f", point.x, point.y);
    }
}

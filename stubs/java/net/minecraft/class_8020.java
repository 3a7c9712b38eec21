package net.minecraft;

/**
 * Stand-in for Minecraft's LogoDrawer: the logo as a 256 x 44 box.
 */
public class class_8020 {
    /** draw */
    public void method_48210(class_332 context, int screenWidth, float alpha, int y) {
        context.method_25294(screenWidth / 2 - 128, y, screenWidth / 2 + 128, y + 44, (int) (alpha * 255) << 24 | 0xFFFFFF);
    }
}

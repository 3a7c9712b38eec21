package net.minecraft;

/**
 * Stand-in for Minecraft's SplashOverlay: the loading screen, a progress bar near the bottom.
 */
public class class_425 {
    public float progress;

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int width = context.method_51421();
        int height = context.method_51443();
        method_18103(context, width / 4, height - 40, width * 3 / 4, height - 30, progress);
    }

    /** renderProgressBar */
    private void method_18103(class_332 context, int x1, int y1, int x2, int y2, float progress) {
        context.method_25294(x1, y1, x2, y2, 0xFF000000);
        context.method_25294(x1, y1, x1 + (int) ((x2 - x1) * progress), y2, 0xFFFFFFFF);
    }
}

/*
 * Draws a box, lighter while hovered, with its message centred, and runs its action on any click.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's ClickableWidget: a button that draws its box and message and runs its
 * action when clicked.
 */
public class class_339 {
    protected int x;
    protected int y;
    /** width */
    protected int field_22758;
    /** height */
    protected int field_22759;
    private final class_2561 message;
    private final Runnable onPress;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message, Runnable onPress) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
        this.onPress = onPress;
    }

    /** isHovered */
    public boolean method_49606() {
        return hovered;
    }

    /** getX */
    public int method_46426() {
        return x;
    }

    /** getY */
    public int method_46427() {
        return y;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = isMouseOver(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    /** renderWidget */
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        class_327 textRenderer = class_310.method_1551().textRenderer;
        context.method_25294(x, y, x + field_22758, y + field_22759, hovered ? 0xFF707070 : 0xFF404040);
        context.method_51439(textRenderer, message, x + (field_22758 - textRenderer.method_1727(message.getString())) / 2,
                y + (field_22759 - 8) / 2, 0xFFFFFFFF, true);
    }

    /** onClick */
    public void method_25348(class_11909 click, boolean doubled) {
        // The click and doubled arguments are ignored here.
        onPress.run();
    }
}

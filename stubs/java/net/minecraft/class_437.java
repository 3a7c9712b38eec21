package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's Screen: a title, a size and widgets; closing it returns to the screen it
 * was opened from.
 */
public class class_437 {
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;
    /** textRenderer */
    protected class_327 field_22793;
    protected final class_2561 title;
    public final List<class_339> widgets = new ArrayList<>();
    public class_437 parent;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public final void init(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = class_310.method_1551().textRenderer;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    /** renderWithTooltip */
    public void method_47413(class_332 context, int mouseX, int mouseY, float delta) {
        method_25394(context, mouseX, mouseY, delta);
    }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : widgets) {
            widget.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /** Text typed while this screen is open. */
    public void type(String text) {
    }

    /** close */
    public void method_25419() {
        if (parent != null) class_310.method_1551().method_1507(parent);
    }
}

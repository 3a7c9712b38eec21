package net.minecraft;

/**
 * Stand-in for Minecraft's HandledScreen: the inventory, a 176 x 166 panel with its recipe book button.
 */
public class class_465 extends class_437 {
    public class_465() {
        super(class_2561.method_43470("Inventory"));
    }

    @Override
    protected void init() {
        widgets.add(new class_339(field_22789 / 2 + 16, field_22790 / 2 - 22, 20, 18, class_2561.method_43470("R"), () -> {}));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(field_22789 / 2 - 88, field_22790 / 2 - 83, field_22789 / 2 + 88, field_22790 / 2 + 83, 0xFFC6C6C6);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}

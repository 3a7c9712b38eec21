package net.minecraft;

/**
 * Stand-in for Minecraft's TitleScreen: the logo, the menu buttons and the version text at the
 * bottom left. Singleplayer does nothing, since the stand-in has no worlds.
 */
public class class_442 extends class_437 {
    private final class_8020 logoDrawer = new class_8020();

    public class_442() {
        super(class_2561.method_43470("Title Screen"));
    }

    @Override
    protected void init() {
        int y = field_22790 / 4 + 48;
        widgets.add(new class_339(field_22789 / 2 - 100, y, 200, 20, class_2561.method_43470("Singleplayer"), () -> {}));
        widgets.add(new class_339(field_22789 / 2 - 100, y + 84, 98, 20, class_2561.method_43470("Options..."), () -> {
            class_437 options = new class_437(class_2561.method_43470("Options"));
            options.parent = this;
            class_310.method_1551().method_1507(options);
            options.widgets.add(new class_339(field_22789 / 2 - 100, field_22790 - 27, 200, 20,
                    class_2561.method_43470("Done"), options::method_25419));
        }));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        logoDrawer.method_48210(context, field_22789, 1.0f, 30);
        context.drawTextWithShadow(field_22793, "Minecraft 1.21.10", 2, field_22790 - 10, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}

/*
 * Categories and groups are drawn as plain 9 px rows in one list here, where YACL shows each
 * category as a tab.
 */
package dev.isxander.yacl3.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;

/**
 * Stand-in for YACL's settings screen: a row for each category, group and option with its pending
 * value; a click toggles a value or focuses its field, typed text goes to the focused field, and
 * Save Changes applies every pending value, then runs the save callback.
 */
public class YACLScreen extends class_437 {
    private final YetAnotherConfigLib config;
    private Option<?> focused;

    YACLScreen(YetAnotherConfigLib config, class_437 parent) {
        super(config.title);
        this.config = config;
        this.parent = parent;
        forEachOption(Option::reset);
    }

    @Override
    protected void init() {
        int y = 20;
        for (ConfigCategory category : config.categories) {
            y = row(y, category.name, () -> {});
            for (OptionGroup group : category.groups) {
                y = row(y, group.name, () -> {});
                for (Option<?> option : group.options) {
                    String text = option.name.getString() + ": " + option.pendingText() + (option == focused ? "_" : "");
                    y = row(y, class_2561.method_43470(text), () -> {
                        focused = option.click() ? null : option;
                        init(field_22789, field_22790);
                    });
                }
            }
        }
        widgets.add(new class_339(field_22789 / 2 - 50, field_22790 - 26, 100, 20, class_2561.method_43470("Save Changes"), () -> {
            forEachOption(Option::apply);
            config.saveFunction.run();
        }));
    }

    private void forEachOption(Consumer<Option<?>> action) {
        config.categories.forEach(category -> category.groups.forEach(group -> group.options.forEach(action)));
    }

    private int row(int y, class_2561 message, Runnable onPress) {
        widgets.add(new class_339(field_22789 / 2 - 150, y, 300, 9, message, onPress));
        return y + 9;
    }

    @Override
    public void type(String text) {
        if (focused == null) return;
        focused.type(text);
        init(field_22789, field_22790);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51439(field_22793, title, (field_22789 - field_22793.method_1727(title.getString())) / 2, 6, 0xFFFFFFFF, true);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}

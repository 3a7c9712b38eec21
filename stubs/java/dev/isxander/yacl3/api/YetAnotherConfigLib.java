package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Stand-in for YACL's YetAnotherConfigLib and its builder: a titled set of categories, the callback
 * that saves them, and the screen that edits them.
 */
public class YetAnotherConfigLib {
    class_2561 title;
    final List<ConfigCategory> categories = new ArrayList<>();
    Runnable saveFunction = () -> {};

    public static YetAnotherConfigLib createBuilder() {
        return new YetAnotherConfigLib();
    }

    public YetAnotherConfigLib title(class_2561 title) {
        this.title = title;
        return this;
    }

    public YetAnotherConfigLib category(ConfigCategory category) {
        categories.add(category);
        return this;
    }

    public YetAnotherConfigLib save(Runnable saveFunction) {
        this.saveFunction = saveFunction;
        return this;
    }

    public YetAnotherConfigLib build() {
        return this;
    }

    public class_437 generateScreen(class_437 parent) {
        return new YACLScreen(this, parent);
    }
}

package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

/**
 * Stand-in for YACL's Option and its builder: a named value bound to a getter and a setter, edited
 * as a pending value through its controller until it is applied.
 */
public class Option<T> {
    class_2561 name;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private ControllerBuilder<T> controller;
    T pending;

    public static <T> Option<T> createBuilder() {
        return new Option<>();
    }

    public Option<T> name(class_2561 name) {
        this.name = name;
        return this;
    }

    public Option<T> description(OptionDescription description) {
        return this;
    }

    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.getter = getter;
        this.setter = setter;
        return this;
    }

    public Option<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
        this.controller = controller.apply(this);
        return this;
    }

    public Option<T> build() {
        return this;
    }

    void reset() {
        pending = getter.get();
    }

    void apply() {
        setter.accept(pending);
    }

    String pendingText() {
        return controller.format(pending);
    }

    /** Returns false when a click does not change this option's value but focuses its field. */
    boolean click() {
        T clicked = controller.click(pending);
        if (clicked == null) return false;
        pending = clicked;
        return true;
    }

    /** Text that does not parse leaves the pending value. */
    void type(String text) {
        T parsed = controller.parse(text);
        if (parsed != null) pending = parsed;
    }
}

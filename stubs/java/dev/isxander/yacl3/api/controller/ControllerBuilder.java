package dev.isxander.yacl3.api.controller;

/**
 * Stand-in for YACL's ControllerBuilder: how an option's value is shown and edited.
 */
public interface ControllerBuilder<T> {
    default String format(T value) {
        return String.valueOf(value);
    }

    /** The value after a click, or null when a click focuses the field instead. */
    default T click(T value) {
        return null;
    }

    /** The typed text as a value, or null when it does not parse. */
    default T parse(String text) {
        return null;
    }
}

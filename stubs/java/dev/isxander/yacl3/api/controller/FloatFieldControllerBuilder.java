/*
 * Here create ignores its option, unlike YACL, whose builder keeps it.
 */
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/**
 * Stand-in for YACL's FloatFieldControllerBuilder: typed numbers, clamped to min and max.
 */
public class FloatFieldControllerBuilder implements ControllerBuilder<Float> {
    private float min = -Float.MAX_VALUE;
    private float max = Float.MAX_VALUE;

    public static FloatFieldControllerBuilder create(Option<Float> option) {
        return new FloatFieldControllerBuilder();
    }

    public FloatFieldControllerBuilder min(float min) {
        this.min = min;
        return this;
    }

    public FloatFieldControllerBuilder max(float max) {
        this.max = max;
        return this;
    }

    @Override
    public Float parse(String text) {
        try {
            return Math.max(min, Math.min(max, Float.parseFloat(text)));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

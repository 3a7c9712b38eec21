/*
 * Here create ignores its option, unlike YACL, whose builder is bound to it.
 */
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

/**
 * Stand-in for YACL's ColorControllerBuilder: colours typed as #RRGGBB, or #AARRGGBB when alpha is
 * allowed.
 */
public class ColorControllerBuilder implements ControllerBuilder<Color> {
    private boolean allowAlpha;

    public static ColorControllerBuilder create(Option<Color> option) {
        return new ColorControllerBuilder();
    }

    public ColorControllerBuilder allowAlpha(boolean allowAlpha) {
        this.allowAlpha = allowAlpha;
        return this;
    }

    @Override
    public String format(Color value) {
        return allowAlpha ? String.format("#%08X", value.getRGB()) : String.format("#%06X", value.getRGB() & 0xFFFFFF);
    }

    @Override
    public Color parse(String text) {
        if (text.matches("#\\p{XDigit}{6}")) return new Color(Integer.parseInt(text.substring(1), 16));
        if (allowAlpha && text.matches("#\\p{XDigit}{8}")) return new Color(Integer.parseUnsignedInt(text.substring(1), 16), true);
        return null;
    }
}

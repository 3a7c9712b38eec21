package net.minecraft;

/**
 * Stand-in for Minecraft's TextRenderer: every character is 6 px wide.
 */
public class class_327 {
    /** getWidth */
    public int method_1727(String text) {
        return text.length() * 6;
    }
}

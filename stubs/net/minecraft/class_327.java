// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: TextRenderer.
package net.minecraft;

/**
 * Minecraft measures each glyph, so its widths differ from the flat 6 px here.
 */
public class class_327 {
    /** getWidth: 6 px a character, formatting codes taking none. */
    public int method_1727(String text) { return text.replaceAll("\u00A7.", "").length() * 6; }
}

// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: GameRenderer.
package net.minecraft;

/**
 * Minecraft returns a shader program here, not a name.
 */
public class class_757 {
    /** getPositionColorProgram: the shader program, by name. */
    public static String method_34540() { return "position_color"; }
}

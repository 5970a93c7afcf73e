// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: VertexFormat and its DrawMode (TRIANGLE_FAN, DEBUG_LINE_STRIP).
package net.minecraft;

public class class_293 {
    public enum class_5596 { field_27381, field_29345 }
}

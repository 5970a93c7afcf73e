// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: BufferBuilder; it counts the vertices of the shape being built.
package net.minecraft;

import org.joml.Matrix4f;

public class class_287 {
    private int vertices;

    public void method_1328(class_293.class_5596 mode, class_293 format) { vertices = 0; }
    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) { return this; }
    public class_287 method_22915(float r, float g, float b, float a) { return this; }
    public void method_1344() { vertices++; }

    int end() {
        int n = vertices;
        vertices = 0;
        return n;
    }
}

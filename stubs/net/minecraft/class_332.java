// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: DrawContext; it records each text drawn and counts fills.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Drawn(String text, int x, int y) {}

    public final List<Drawn> texts = new ArrayList<>();
    public int fills;
    private final class_4587 matrices = new class_4587();
    private int[] scissor;

    public class_4587 method_51448() { return matrices; }
    public void method_25294(int x1, int y1, int x2, int y2, int color) { fills++; }
    /**
     * Only one rectangle is kept, replaced by each call and cleared outright; the game's
     * DrawContext stacks nested scissors instead.
     */
    public void method_44379(int x1, int y1, int x2, int y2) { scissor = new int[]{x1, y1, x2, y2}; }
    public void method_44380() { scissor = null; }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        if (scissor == null || x >= scissor[0] && y >= scissor[1] && x < scissor[2] && y < scissor[3])
            texts.add(new Drawn(text, x, y));
        return x + renderer.method_1727(text);
    }

    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        return method_51433(renderer, text, x, y, color, true);
    }
}

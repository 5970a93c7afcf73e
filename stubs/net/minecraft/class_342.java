// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: TextFieldWidget.
package net.minecraft;

import java.util.function.Consumer;

import org.lwjgl.glfw.GLFW;

public class class_342 {
    private final class_327 renderer;
    private final int x, y, width, height;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;
    private class_2561 placeholder;
    private Consumer<String> listener;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        this.renderer = renderer;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_1880(int max) {
        maxLength = max;
        if (text.length() > max) method_1852(text);
    }

    public void method_1852(String value) {
        text = value.length() > maxLength ? value.substring(0, maxLength) : value;
        if (listener != null) listener.accept(text);
    }

    public String method_1882() { return text; }
    public void method_47404(class_2561 value) { placeholder = value; }
    public void method_1863(Consumer<String> value) { listener = value; }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        return focused;
    }

    public boolean method_25400(char chr, int modifiers) {
        if (!focused || chr < ' ' || chr == '\u00A7') return false;
        // No cursor is kept, so characters always go at the end; the game's field inserts at its
        // cursor and replaces any selection.
        if (text.length() < maxLength) method_1852(text + chr);
        return true;
    }

    /** keyPressed: Backspace deletes the last character. */
    public boolean method_25404(int key, int scancode, int modifiers) {
        // Arrows, Delete and editing shortcuts are ignored here, unlike the game's field.
        if (!focused || key != GLFW.GLFW_KEY_BACKSPACE) return false;
        if (!text.isEmpty()) method_1852(text.substring(0, text.length() - 1));
        return true;
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(x, y, x + width, y + height, 0xFF000000);
        String shown = text.isEmpty() && placeholder != null ? placeholder.getString() : text;
        ctx.method_25303(renderer, shown, x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }
}

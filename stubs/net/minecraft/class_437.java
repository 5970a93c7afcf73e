// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: Screen. Its children are drawn by its render and get clicks, characters and keys.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;
    private final List<class_342> children = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    /** init(client, width, height) */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() {}
    protected <T extends class_342> T method_37063(T child) { children.add(child); return child; }
    protected void method_37067() { children.clear(); }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        for (class_342 c : children) c.method_25394(ctx, mouseX, mouseY, delta);
    }

    /** mouseClicked: a clicked child takes focus. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        boolean hit = false;
        // Every child sees the click and sets its own focus; the game's screen gives it only to
        // the first child under the mouse.
        for (class_342 c : children) hit |= c.method_25402(mouseX, mouseY, button);
        return hit;
    }

    /**
     * Always false; the game's screen passes a scroll to the child under the mouse.
     */
    public boolean method_25401(double mouseX, double mouseY, double amount) { return false; }

    /** keyPressed: Escape closes the screen. */
    public boolean method_25404(int key, int scancode, int modifiers) {
        if (key == GLFW.GLFW_KEY_ESCAPE) { field_22787.method_1507(null); return true; }
        for (class_342 c : children) if (c.method_25404(key, scancode, modifiers)) return true;
        return false;
    }

    /** charTyped */
    public boolean method_25400(char chr, int modifiers) {
        for (class_342 c : children) if (c.method_25400(chr, modifiers)) return true;
        return false;
    }
}

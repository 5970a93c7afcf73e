// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: KeyBinding.
package net.minecraft;

public class class_304 {
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    /** The host: a key went down while no screen is open. */
    public void onKeyPressed(int key) { if (key == code) timesPressed++; }

    /** wasPressed: takes one press. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}

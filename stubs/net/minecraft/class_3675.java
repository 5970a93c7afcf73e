// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: InputUtil; it answers from the keys held now.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3675 {
    public static final Set<Integer> HELD = new HashSet<>();

    public static boolean method_15987(long window, int key) { return HELD.contains(key); }

    public enum class_307 { field_1668 }
}

// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: PlayerInventory: 0-8 hotbar, 9-35 main, 36-39 armour feet to head, 40 offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] stacks = new class_1799[41];

    public class_1661() { Arrays.fill(stacks, class_1799.field_8037); }

    /**
     * A slot outside 0-40 throws here; Minecraft returns the empty stack.
     */
    public class_1799 method_5438(int slot) { return stacks[slot]; }
    public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
}

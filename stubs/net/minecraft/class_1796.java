// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: ItemCooldownManager, a mixin target.
package net.minecraft;

public class class_1796 {
}

// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: Window, 960x540 scaled.
package net.minecraft;

public class class_1041 {
    public long method_4490() { return 1L; }
    public int method_4486() { return 960; }
    public int method_4502() { return 540; }
}

// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: MinecraftClient.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_327 field_1772 = new class_327();
    private final class_1041 window = new class_1041();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_636 field_1761;
    public class_437 field_1755;
    private class_634 networkHandler;

    public static class_310 method_1551() { return INSTANCE; }
    public class_1041 method_22683() { return window; }
    public class_634 method_1562() { return networkHandler; }
    public void execute(Runnable task) { task.run(); }

    /** joinWorld: the player enters the world, connected to a server. */
    public void method_1481(class_638 world) {
        field_1687 = world;
        field_1724 = new class_746();
        field_1761 = new class_636();
        networkHandler = new class_634();
    }

    /** setScreen: opens the screen at the window's scaled size and runs its init; null closes it. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        // Null only closes here; Minecraft opens the title screen when no world is loaded.
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    /** disconnect: the client leaves the world. */
    void method_18099(class_2561 reason) {
        field_1724 = null;
        field_1687 = null;
        field_1761 = null;
        networkHandler = null;
        field_1755 = null;
        System.out.println("Disconnected: " + reason.getString());
    }
}

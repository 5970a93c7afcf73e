// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: ClientPlayNetworkHandler. Its HEAD injections run first.
package net.minecraft;

import org.spongepowered.asm.mixin.Mixins;

public class class_634 {
    private final class_2535 connection = new class_2535();

    public class_2535 method_48296() { return connection; }

    /** sendChatMessage */
    public void method_45729(String message) {
        if (!Mixins.head(this, "method_45729", message)) connection.send("chat: " + message);
    }

    /** sendChatCommand, the command without its "/" */
    public void method_45730(String command) {
        if (!Mixins.head(this, "method_45730", command)) connection.send("command: " + command);
    }
}

// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: ClientConnection; the server at its end prints what reaches it.
package net.minecraft;

public class class_2535 {
    private boolean open = true;

    void send(String packet) { if (open) System.out.println("[server] " + packet); }

    /** disconnect: closes the connection; the client leaves the world. */
    public void method_10747(class_2561 reason) {
        if (!open) return;
        open = false;
        class_310.method_1551().method_18099(reason);
    }
}

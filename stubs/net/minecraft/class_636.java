// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: ClientPlayerInteractionManager.
package net.minecraft;

public class class_636 {
    /** clickSlot: the click runs on the player's open screen handler. */
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_746 player) {
        if (syncId == player.field_7512.field_7763) player.field_7512.method_7593(slot, button, action, player);
    }
}

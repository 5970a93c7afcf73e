// Stand-in for Minecraft 1.20.1 (intermediary names), not the game: PlayerScreenHandler: slots 5-8 armour head to feet, 9-35 main, 36-44 hotbar, 45 offhand.
package net.minecraft;

public class class_1723 {
    public final int field_7763 = 0;
    private final class_1661 inventory;
    private class_1799 cursor = class_1799.field_8037;

    public class_1723(class_1661 inventory) { this.inventory = inventory; }

    public class_1799 method_34255() { return cursor; }

    /** onSlotClick, a PICKUP left click: merge the same item, else swap slot and cursor (pick up, place). */
    public void method_7593(int slot, int button, class_1713 action, class_746 player) {
        if (slot < 5 || slot > 45 || button != 0 || action != class_1713.field_7790) return;
        int i = slot <= 8 ? 44 - slot : slot <= 35 ? slot : slot <= 44 ? slot - 36 : 40;
        class_1799 s = inventory.method_5438(i);
        if (!s.method_7960() && !cursor.method_7960() && s.method_7909() == cursor.method_7909()) {
            int n = Math.min(64 - s.method_7947(), cursor.method_7947());
            s.method_7939(s.method_7947() + n);
            cursor.method_7939(cursor.method_7947() - n);
        } else {
            inventory.method_5447(i, cursor);
            cursor = s;
        }
        if (cursor.method_7960()) cursor = class_1799.field_8037;
    }
}

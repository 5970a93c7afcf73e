/*
 * Keeps up to six named snapshots of the player's armor, offhand and hotbar, and moves matching
 * items back into those slots with inventory clicks. save copies each non-empty stack together
 * with its inventory index and its slot number in the player's own container. load finds an item
 * of the same kind anywhere in the inventory and swaps it in. Presets and names live only in
 * memory.
 */
package com.jalvedex.client.equipment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class EquipmentSaver {
    public static final int MAX = 6;

    /**
     * An empty list marks a preset as unused; both has and load test for that.
     */
    private final List<SavedItem>[] presets = new List[MAX];
    private final String[] names            = new String[MAX];

    public EquipmentSaver() {
        for (int i = 0; i < MAX; i++) {
            presets[i] = new ArrayList<>();
            names[i]   = "Preset " + (i + 1);
        }
    }

    public void save(int idx) {
        if (idx < 0 || idx >= MAX) return;
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1724 == null) return;
        class_746 p = mc.field_1724;
        // Armor indexes run head 39 to feet 36, while the container numbers them 5 to 8, so the
        // order reverses between the two schemes.
        List<SavedItem> list = new ArrayList<>();

        // Armor slots — invSlot → correct container handler slot
        snap(list, p, 39, 5);
        snap(list, p, 38, 6);
        snap(list, p, 37, 7);
        snap(list, p, 36, 8);
        // Offhand
        snap(list, p, 40, 45);
        // Hotbar
        for (int i = 0; i < 9; i++) snap(list, p, i, 36 + i);
        // The whole preset is replaced. Saving with nothing equipped leaves an empty list, and
        // has() then reports false.
        presets[idx] = list;
    }

    private void snap(List<SavedItem> list, class_746 p, int inv, int handler) {
        class_1799 s = p.method_31548().method_5438(inv);
        // Empty stacks are skipped, and copies are stored so later inventory changes do not alter
        // the preset.
        if (!s.method_7960()) list.add(new SavedItem(s.method_7972(), inv, handler));
    }

    public void load(int idx) {
        if (idx < 0 || idx >= MAX || presets[idx].isEmpty()) return;
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1724 == null || mc.field_1761 == null) return;
        class_746 p = mc.field_1724;
        class_1723 h = p.field_7498;

        for (SavedItem si : presets[idx]) {
            // find returns an inventory index. invToH converts it so both clicks use container
            // slot numbers.
            int src = find(p, si.item, si.invSlot, presets[idx]);
            if (src == -1) continue;
            int srcH = invToH(src);
            // The first click picks the source stack up. The second places it and picks up what
            // was in the target. A third click, made only when the cursor is still holding
            // something, drops that stack into the now-empty source slot.
            int dstH = si.handlerSlot;
            if (srcH == dstH) continue; // already correct

            // Pick item
            clickSlot(mc, h, srcH);
            // Place it
            clickSlot(mc, h, dstH);
            // Return whatever was there if not empty
            if (!p.field_7512.method_34255().method_7960())
                clickSlot(mc, h, srcH);
        }
    }

    private void clickSlot(class_310 mc, class_1723 h, int slot) {
        // Each call is a plain pickup click with button 0 on the player's container.
        mc.field_1761.method_2906(h.field_7763, slot, 0, class_1713.field_7790, mc.field_1724);
    }

    // The target slot itself first; never take the item from a preset slot where it already belongs
    private int find(class_746 p, class_1799 target, int dst, List<SavedItem> preset) {
        // Matching uses item kind only, so count, damage and enchantments are ignored.
        if (p.method_31548().method_5438(dst).method_7909() == target.method_7909()) return dst;
        // Scans indexes 0 to 40, covering hotbar, main, armor and offhand. A stack already at a
        // slot the preset assigns to that kind is skipped, so one placement does not undo another.
        for (int i = 0; i <= 40; i++) {
            class_1799 s = p.method_31548().method_5438(i);
            if (!s.method_7960() && s.method_7909() == target.method_7909() && !belongs(preset, i, s)) return i;
        }
        return -1;
    }

    private boolean belongs(List<SavedItem> preset, int inv, class_1799 s) {
        for (SavedItem si : preset) if (si.invSlot == inv && si.item.method_7909() == s.method_7909()) return true;
        return false;
    }

    private int invToH(int i) {
        // Example: hotbar index 3 becomes slot 39, offhand 40 becomes 45, and main inventory 9-35
        // keeps its number.
        if (i >= 0 && i <= 8)  return 36 + i;
        if (i >= 9 && i <= 35) return i;
        if (i == 36) return 8;
        if (i == 37) return 7;
        if (i == 38) return 6;
        if (i == 39) return 5;
        if (i == 40) return 45;
        return i;
    }

    /**
     * These accessors use the same range check as save and load. Out-of-range indexes read as
     * empty, 0 or "?", and writes to them are ignored.
     */
    public boolean    has(int i)            { return i>=0&&i<MAX && !presets[i].isEmpty(); }
    public int        count(int i)          { return i>=0&&i<MAX ? presets[i].size() : 0; }
    public void       clear(int i)          { if(i>=0&&i<MAX) presets[i].clear(); }
    public String     getName(int i)        { return i>=0&&i<MAX ? names[i] : "?"; }
    public void       setName(int i, String n) { if(i>=0&&i<MAX) names[i]=n; }
    public int        getMax()              { return MAX; }

    private record SavedItem(class_1799 item, int invSlot, int handlerSlot) {}
}

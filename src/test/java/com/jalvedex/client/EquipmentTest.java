/*
 * Tests equipment presets. A preset is saved from the inventory in the Ekwipunek tab and bound to
 * a key; pressing that key moves matching items back into their saved slots. Slots use player
 * inventory numbers: 0-8 hotbar, 36-39 armour, 40 offhand. AfterEach sets every preset bind to -1
 * and saves, so each test starts unbound.
 */
package com.jalvedex.client;

import static com.jalvedex.client.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_3675;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class EquipmentTest {
    @BeforeAll static void boot() throws Exception { start(); }
    @BeforeEach void clean() { reset(); }

    @AfterEach void unbind() {
        Arrays.fill(JalvedexClient.config.eqBinds, -1);
        JalvedexClient.config.save();
    }

    @Test void boundKeyPutsTheSavedItemsBackInTheirSlots() {
        play("give 39 diamond_helmet", "give 36 iron_boots", "give 0 diamond_sword", "give 40 shield", "key F9");
        click("Ekwipunek");
        click("Zapisz: Preset 2");
        click("Bind: Preset 2");
        // While binding, F1 becomes preset 2's key.
        play("key F1");
        assertTrue(play("render").contains("Przedmiotow: 4"));
        // Empties the saved slots, puts an apple in slot 0 and scatters the items over slots
        // 10-13.
        play("key ESCAPE", "give 39 air", "give 36 air", "give 40 air", "give 0 apple",
                "give 10 diamond_helmet", "give 11 shield", "give 12 diamond_sword", "give 13 iron_boots");
        play("key F1");
        String inv = play("inv");
        // The apple ends in 12 because moving the sword from 12 to 0 swaps the two stacks.
        for (String s : new String[]{"0: diamond_sword", "12: apple", "36: iron_boots", "39: diamond_helmet", "40: shield"})
            assertTrue(inv.contains("slot " + s + " x1\n"), inv);
    }

    @Test void keyHeldWhileBoundActsOnlyOnItsNextPressWhichFillsBothSlotsOfOneItem() {
        play("give 0 torch 64", "give 1 torch 64", "key F9");
        click("Ekwipunek");
        click("Zapisz: Preset 1");
        click("Bind: Preset 1");
        play("give 1 apple", "give 20 torch 64");
        // F1 counts as held when the GUI closes, so it must not fire the preset.
        class_3675.HELD.add(GLFW.GLFW_KEY_F1);
        try {
            play("key ESCAPE");
        } finally {
            class_3675.HELD.remove(GLFW.GLFW_KEY_F1);
        }
        // One end-of-tick pass with F1 released lets the code see the key go up.
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(l -> l.onEndTick(MC)); // F1 is up
        String inv = play("inv");
        assertTrue(inv.contains("slot 1: apple"), inv);
        inv = play("key F1", "inv");
        // Slot 1 is refilled from the torches in 20, swapping the apple there; slot 0 already
        // matched.
        for (String s : new String[]{"0: torch x64", "1: torch x64", "20: apple x1"})
            assertTrue(inv.contains("slot " + s + "\n"), inv);
    }

    @Test void boundKeyOfAnEmptyPresetChangesNothing() {
        play("give 0 apple", "key F9");
        click("Ekwipunek");
        // Preset 3 was never saved, so its key must leave the inventory text identical.
        click("Bind: Preset 3");
        play("key F2", "key ESCAPE");
        String before = play("inv");
        play("key F2");
        assertEquals(before, play("inv"));
    }
}

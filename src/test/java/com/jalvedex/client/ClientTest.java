/*
 * Checks client start-up, the HUD badge, GUI navigation and config persistence through the shared
 * Game harness. The harness starts the client once and keeps its stderr and the first config it
 * wrote. JalvedexClient.config is one static object that later tests share, so tests that flip a
 * field restore it in finally. configOnDisk parses config/jalvedex_client.json, so those checks
 * fail when a change stays in memory without being saved.
 */
package com.jalvedex.client;

import static com.jalvedex.client.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.jalvedex.client.config.ModConfig;
import com.jalvedex.client.gui.JalvedexGuiScreen;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    @BeforeAll static void boot() throws Exception { start(); }
    @BeforeEach void clean() { reset(); }

    @Test void startLoadsTheEntrypointAndWritesTheDefaultConfig() {
        assertTrue(startLog.contains("JalvedexClient loaded! F9=GUI"), startLog);
        // Compares parsed JSON trees, so key order and whitespace in the file do not matter.
        assertEquals(JsonParser.parseString(new Gson().toJson(new ModConfig())), JsonParser.parseString(firstConfig));
    }

    @Test void hudBadgeFollowsHudEnabled() {
        // Render lines read "x,y text", so this pins the badge at 12,9.
        assertTrue(play("render").contains("12,9 JalvedexClient"));
        JalvedexClient.config.hudEnabled = false;
        try {
            assertFalse(play("render").contains("JalvedexClient"));
        } finally {
            JalvedexClient.config.hudEnabled = true;
        }
    }

    @Test void f9OpensTheGuiAndASidebarClickSwitchesTheContent() {
        play("key F9");
        // field_1755 holds the open screen, which ESCAPE later sets to null.
        assertInstanceOf(JalvedexGuiScreen.class, MC.field_1755);
        assertTrue(play("render").contains("Custom Logout"));
        click("Anti-Kostka");
        String frame = play("render");
        assertTrue(frame.contains("+ Dodaj") && !frame.contains("Custom Logout"), frame);
        play("key ESCAPE");
        assertNull(MC.field_1755);
    }

    @Test void hudCardTogglesHudEnabledAndTheFileFollows() throws Exception {
        play("key F9");
        click("HUD");
        click("Logo JalvedexClient");
        assertFalse(JalvedexClient.config.hudEnabled);
        assertFalse(configOnDisk().get("hudEnabled").getAsBoolean());
        click("Logo JalvedexClient");
        assertTrue(configOnDisk().get("hudEnabled").getAsBoolean());
    }

    @Test void commaAndPeriodTogetherTogglePanelsAndSave() throws Exception {
        boolean before = JalvedexClient.config.guiPanelsVisible;
        // Separate presses change nothing; only the combined COMMA+PERIOD press toggles.
        play("key COMMA", "key PERIOD");
        assertEquals(before, JalvedexClient.config.guiPanelsVisible);
        play("key COMMA+PERIOD");
        assertEquals(!before, configOnDisk().get("guiPanelsVisible").getAsBoolean());
        play("key COMMA+PERIOD");
        assertEquals(before, JalvedexClient.config.guiPanelsVisible);
        // With the GUI open the combo is ignored, so the value stays at before.
        play("key F9", "key COMMA+PERIOD");
        assertEquals(before, JalvedexClient.config.guiPanelsVisible);
    }

    @Test void unreadableConfigGivesTheDefaults() throws Exception {
        // Malformed JSON must give defaults rather than throw; finally rewrites a valid file from
        // the in-memory config.
        Files.writeString(CONFIG, "{ not json");
        try {
            ModConfig c = ModConfig.load();
            assertTrue(c.hudEnabled);
            assertEquals("&cWylogowano!", c.logoutMessage);
            assertEquals(-1, c.getBind(0));
        } finally {
            JalvedexClient.config.save();
        }
    }
}

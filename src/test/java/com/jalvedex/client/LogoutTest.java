/*
 * Tests the custom logout. A message typed in the GUI is saved and previewed with & codes shown as
 * section signs. A bound key disconnects only while the feature is on, and Escape cancels a
 * pending bind. AfterEach restores the logout defaults and saves them.
 */
package com.jalvedex.client;

import static com.jalvedex.client.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalvedex.client.keybind.KeybindManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LogoutTest {
    @BeforeAll static void boot() throws Exception { start(); }
    @BeforeEach void open() { reset(); }

    @AfterEach void clean() {
        JalvedexClient.config.logoutEnabled = false;
        JalvedexClient.config.logoutBind = -1;
        JalvedexClient.config.logoutMessage = "&cWylogowano!";
        JalvedexClient.config.save();
    }

    @Test void typedMessageIsSavedAndPreviewed() throws Exception {
        play("key F9");
        // Clicking the drawn message focuses it; BACKSPACE then ? replaces the final !.
        click("&cWylogowano!");
        play("key BACKSPACE", "type ?");
        assertEquals("&cWylogowano?", configOnDisk().get("logoutMessage").getAsString());
        assertTrue(play("render").contains("Podglad: \u00A7cWylogowano?"));
    }

    @Test void boundKeyLogsOutOnlyWhileCustomLogoutIsOn() {
        play("key F9");
        click("Bind klawisza");
        play("key G", "key ESCAPE");
        assertEquals(GLFW.GLFW_KEY_G, JalvedexClient.config.logoutBind);
        // Custom Logout is still off, so G must not disconnect.
        assertFalse(play("key G").contains("Disconnected"));

        play("key F9");
        click("Custom Logout");
        assertTrue(JalvedexClient.config.logoutEnabled);
        play("click 400 205", "type :)");
        // With the GUI open, G does not log out.
        assertFalse(play("key G").contains("Disconnected"));
        play("key ESCAPE");
        // The click at 400,205 edited the message, so :) follows the converted text.
        assertTrue(play("key G").contains("Disconnected: \u00A7cWylogowano!:)"));
        assertNull(MC.field_1724);
        assertNull(MC.method_1562());
    }

    @Test void wylogujTerazDisconnects() {
        play("key F9");
        assertTrue(click("Wyloguj TERAZ").contains("Disconnected: \u00A7cWylogowano!"));
    }

    @Test void escapeWhileTheBindListensCancelsIt() {
        play("key F9");
        click("Bind klawisza");
        // ESCAPE cancels the listen, so the later G binds nothing.
        play("key ESCAPE", "key G");
        assertEquals(-1, KeybindManager.listening);
        assertEquals(-1, JalvedexClient.config.logoutBind);
    }
}

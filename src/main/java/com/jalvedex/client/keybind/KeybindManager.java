/*
 * Registers the GUI key binding and one end-of-tick handler that polls raw GLFW key state to turn
 * presses into one-shot actions. The shared prev array holds each key code's state from the last
 * poll, so an action fires only on the tick a key goes from up to down. While listening is 0 or
 * more, the handler only waits for a CANDIDATES key to store as a bind and runs no actions.
 * Otherwise it handles the GUI key, each equipment bind, the logout bind and the comma-plus-period
 * toggle.
 */
package com.jalvedex.client.keybind;

import com.jalvedex.client.JalvedexClient;
import com.jalvedex.client.gui.JalvedexGuiScreen;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Obsluga skrotow klawiszowych klienta: klawisz GUI, bindy ladowania ekwipunku,
 * combo `,` + `.` oraz tryb nasluchu nowego skrotu.
 */
public class KeybindManager {

    /** Klawisz otwarcia GUI (domyslnie F9). */
    public static class_304 guiKey;
    /**
     * Indexed by GLFW key code; codes outside 0..511 are skipped by edge and by the listening
     * loop.
     */
    private static final boolean[] prev = new boolean[512];
    /**
     * Chord state from the previous tick, so the toggle fires once per press of both keys, not on
     * every tick they are held.
     */
    private static boolean prevCombo = false;
    /** Indeks bindu oczekujacego na klawisz (-1 = brak nasluchu, 99 = bind wylogowania). */
    public static int listening = -1;

    /** Klawisze, ktore mozna przypisac w trybie nasluchu. */
    private static final int[] CANDIDATES = {
            GLFW.GLFW_KEY_F1, GLFW.GLFW_KEY_F2, GLFW.GLFW_KEY_F3,
            GLFW.GLFW_KEY_F4, GLFW.GLFW_KEY_F5, GLFW.GLFW_KEY_F6,
            GLFW.GLFW_KEY_G, GLFW.GLFW_KEY_H, GLFW.GLFW_KEY_J, GLFW.GLFW_KEY_K, GLFW.GLFW_KEY_N,
            GLFW.GLFW_KEY_B, GLFW.GLFW_KEY_V, GLFW.GLFW_KEY_Z, GLFW.GLFW_KEY_X, GLFW.GLFW_KEY_C,
            GLFW.GLFW_KEY_APOSTROPHE,
            GLFW.GLFW_KEY_RIGHT_BRACKET, GLFW.GLFW_KEY_LEFT_BRACKET,
            GLFW.GLFW_KEY_ESCAPE        // anuluj nasluch bez przypisywania
    };

    public static void register() {
        guiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.jalvedex_client.gui", class_3675.class_307.field_1668, GLFW.GLFW_KEY_F9,
                "category.jalvedex_client"));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;
            long win = client.method_22683().method_4490();
            // --- Tryb nasluchu nowego skrotu ---
            if (listening >= 0) {
                for (int k : CANDIDATES) {
                    // Only a fresh press counts: a key already marked down in prev is passed over.
                    if (k >= prev.length || !class_3675.method_15987(win, k) || prev[k]) continue;
                    if (k == GLFW.GLFW_KEY_ESCAPE)       listening = -1; // ESC = anuluj
                    else if (listening == 99) { JalvedexClient.config.logoutBind = k; JalvedexClient.config.save(); listening = -1; } // bind wylogowania
                    else                                 { JalvedexClient.config.setBind(listening, k); listening = -1; }
                    prev[k] = true; // przypisany klawisz wciaz wcisniety nie uruchamia od razu akcji
                    // One key per tick; if several go down together, the first in CANDIDATES order
                    // wins.
                    break;
                }
                // utrzymaj stan `prev` dla `,` i `.` aktualny nawet w trybie nasluchu
                updatePrev(win);
                // Returning here skips the GUI key, binds and combo, so choosing a bind never
                // triggers an action.
                return;
            }
            if (guiKey.method_1436()) client.method_1507(new JalvedexGuiScreen());
            for (int i = 0; i < JalvedexClient.config.eqBinds.length; i++) {
                int key = JalvedexClient.config.getBind(i);
                // Codes of 0 or below mean unset (e.g. -1, labelled 'Brak') and are never polled;
                // idx is a final copy of i so the lambda can capture it.
                if (key > 0 && key < prev.length) { final int idx = i; edge(win, key, () -> JalvedexClient.equipmentSaver.load(idx)); }
            }
            // edge runs even when logoutEnabled is off, which keeps prev current; only the action
            // checks the flag.
            edge(win, JalvedexClient.config.logoutBind, () -> { if (JalvedexClient.config.logoutEnabled) JalvedexClient.logout(); });
            boolean period = class_3675.method_15987(win, GLFW.GLFW_KEY_PERIOD);
            boolean comma  = class_3675.method_15987(win, GLFW.GLFW_KEY_COMMA);
            boolean now = period && comma;
            // `,` + `.` przelacza widocznosc wlasnych paneli klienta.
            if (now && !prevCombo && client.field_1755 == null) { JalvedexClient.config.guiPanelsVisible = !JalvedexClient.config.guiPanelsVisible; JalvedexClient.config.save(); }
            // Updated even with a screen open, so closing it while both keys are still held does
            // not toggle.
            prevCombo = now;
            updatePrev(win);
        });
    }

    private static void updatePrev(long win) {
        prev[GLFW.GLFW_KEY_PERIOD] = class_3675.method_15987(win, GLFW.GLFW_KEY_PERIOD);
        prev[GLFW.GLFW_KEY_COMMA] = class_3675.method_15987(win, GLFW.GLFW_KEY_COMMA);
    }

    /** Wcisniecie pojedyncze (edge) klawisza o podanym kodzie GLFW → action (nie przy otwartym ekranie, np. czacie). */
    private static void edge(long win, int key, Runnable action) {
        if (key < 0 || key >= prev.length) return;
        boolean now = class_3675.method_15987(win, key);
        // Held for three ticks, the key reads down-after-up only on the first, so action runs
        // once; with a screen open the action is skipped but prev still updates.
        if (now && !prev[key] && class_310.method_1551().field_1755 == null) action.run();
        prev[key] = now;
    }

    /** Czytelna nazwa kodu GLFW — do etykiet bindow'ow w GUI. */
    public static String keyName(int code) {
        switch (code) {
            case GLFW.GLFW_KEY_APOSTROPHE:    return "'";
            case GLFW.GLFW_KEY_RIGHT_SHIFT:   return "RShift";
            case GLFW.GLFW_KEY_RIGHT_BRACKET: return "]";
            case GLFW.GLFW_KEY_LEFT_BRACKET:  return "[";
            case GLFW.GLFW_KEY_F1: return "F1"; case GLFW.GLFW_KEY_F2: return "F2";
            case GLFW.GLFW_KEY_F3: return "F3"; case GLFW.GLFW_KEY_F4: return "F4";
            case GLFW.GLFW_KEY_F5: return "F5"; case GLFW.GLFW_KEY_F6: return "F6";
            case GLFW.GLFW_KEY_F7: return "F7"; case GLFW.GLFW_KEY_F8: return "F8";
            case GLFW.GLFW_KEY_G: return "G"; case GLFW.GLFW_KEY_H: return "H";
            case GLFW.GLFW_KEY_J: return "J"; case GLFW.GLFW_KEY_K: return "K";
            case GLFW.GLFW_KEY_N: return "N"; case GLFW.GLFW_KEY_B: return "B";
            case GLFW.GLFW_KEY_V: return "V"; case GLFW.GLFW_KEY_Z: return "Z";
            case GLFW.GLFW_KEY_X: return "X";
            case -1: return "Brak";
            // e.g. GLFW_KEY_C, a CANDIDATES key with no case here, shows as '#' followed by its
            // code.
            default: return "#" + code;
        }
    }
}

/*
 * Drives the Anti-Kostka feature through the shared Game harness, where reset gives a fresh player
 * with no screen before each test. Assertions read the static trigger list, the block history and
 * the printed server lines. The trigger list persists across tests, so a test that changes it puts
 * it back.
 */
package com.jalvedex.client;

import static com.jalvedex.client.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalvedex.client.antikostka.AntiKostka;

import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AntiKostkaTest {
    @BeforeAll static void boot() throws Exception { start(); }
    @BeforeEach void clean() { reset(); }

    @Test void tabAddsNewTriggersRemovesThemAndClearsTheHistory() {
        int size = AntiKostka.triggers.size();
        play("key F9");
        click("Anti-Kostka");
        click("+ Dodaj");
        // With nothing typed, add leaves the list size unchanged.
        assertEquals(size, AntiKostka.triggers.size());
        // The same text is added twice, and it must end up stored only once.
        for (int i = 0; i < 2; i++) {
            click("Nowy trigger, np. /dice");
            play("type /coinflip");
            click("+ Dodaj");
        }
        assertEquals(1, Collections.frequency(AntiKostka.triggers, "/coinflip"));
        assertEquals(size + 1, AntiKostka.triggers.size());
        // Uses the x of the first drawn Usun and the y of the /coinflip row, which hits that
        // entry's delete button.
        play("click " + (where("Usun")[0] + 1) + " " + (where("/coinflip")[1] + 1));
        assertFalse(AntiKostka.triggers.contains("/coinflip"));

        play("chat /dice 1");
        assertFalse(AntiKostka.getHistory().isEmpty());
        click("Wyczysc hist.");
        assertTrue(AntiKostka.getHistory().isEmpty());
    }

    @Test void blockedCommandsAndMessagesNeverReachTheServer() {
        // Covers upper-case matching and a color code before the slash; the history lists the
        // newest block first.
        String out = play("chat /ROLL", "chat \u00A7a/kostka 3", "chat /dice 20");
        assertFalse(out.contains("[server]"), out);
        assertTrue(out.contains("[action bar] \u00A7c[AntiKostka] Zablokowano: /dice 20"), out);
        assertEquals("/dice 20", AntiKostka.getHistory().get(0));
        assertEquals("\u00A7a/kostka 3", AntiKostka.getHistory().get(1));

        out = play("chat /spawn", "chat hello");
        assertTrue(out.contains("[server] command: spawn") && out.contains("[server] chat: hello"), out);
        // Without /dice the command reaches the server; finally puts it back at index 0.
        AntiKostka.triggers.remove("/dice");
        try {
            assertTrue(play("chat /dice 6").contains("[server] command: dice 6"));
        } finally {
            AntiKostka.triggers.add(0, "/dice");
        }
    }

    @Test void checkMatchesTrimmedCaseFreePrefixesOnly() {
        assertTrue(AntiKostka.check("  /RNG 5 "));
        assertFalse(AntiKostka.check("say /dice"));
        assertFalse(AntiKostka.check("   "));
        assertFalse(AntiKostka.check(null));
    }

    @Test void historyKeepsTheNewestFifty() {
        // Of sixty blocked lines only fifty stay, newest first.
        for (int i = 0; i < 60; i++) play("chat /dice " + i);
        assertEquals(50, AntiKostka.getHistory().size());
        assertEquals("/dice 59", AntiKostka.getHistory().get(0));
    }
}

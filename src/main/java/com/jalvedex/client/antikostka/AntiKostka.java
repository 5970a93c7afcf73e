/*
 * Blocks input that begins with any prefix from a shared, editable list, after both sides are
 * stripped of colour codes, trimmed and lower-cased. check both decides and records: on a match it
 * stores the raw text in a newest-first history of up to 50 entries, posts a red notice to the
 * player and returns true. Empty or null input and an empty prefix list always pass.
 */
package com.jalvedex.client.antikostka;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public class AntiKostka {

    // Mutable list of blocked command prefixes
    public static final CopyOnWriteArrayList<String> triggers = new CopyOnWriteArrayList<>(
            List.of("/dice", "/roll", "/kostka", "/random", "/rng")
    );

    // Shared mutable block history
    private static final List<String> blocked = new ArrayList<>();

    private static final int MAX_HISTORY = 50;

    public static boolean check(String raw) {
        if (raw == null || raw.isBlank() || triggers.isEmpty()) return false;

        String normalized = normalize(raw);

        for (String trigger : triggers) {
            String normTrigger = normalize(trigger);
            // Match: exact, or starts with trigger followed by space, or starts with trigger
            boolean match = normalized.equals(normTrigger)
                         || normalized.startsWith(normTrigger + " ")
                         || normalized.startsWith(normTrigger);
            // The last test is a bare prefix test, so longer words also match: "/rolling" is
            // caught by "/roll".
            if (match) {
                addToHistory(raw);
                notify("[AntiKostka] Zablokowano: " + raw);
                return true;
            }
        }
        return false;
    }

    private static String normalize(String s) {
        return stripColors(s).trim().toLowerCase(Locale.ROOT);
    }

    private static String stripColors(String s) {
        // Removes colour codes 0-9 and a-f and style codes k-o and r in either case, so "§c/Roll"
        // normalises to "/roll".
        return s.replaceAll("(?i)§[0-9a-fk-or]", "");
    }

    private static void notify(String msg) {
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1724 == null) return;
        // The notice is posted with execute so it runs on the client thread even when check is
        // called from another thread.
        mc.execute(() -> mc.field_1724.method_7353(
                class_2561.method_43470("§c" + msg), true));
    }

    private static synchronized void addToHistory(String msg) {
        // Newest entries go first. Past MAX_HISTORY the oldest one, at the end, is dropped, so the
        // list never holds more than 50 entries.
        blocked.add(0, msg);
        if (blocked.size() > MAX_HISTORY)
            blocked.remove(blocked.size() - 1);
    }

    /**
     * Returns a copy, so callers can iterate it without holding the lock.
     */
    public static synchronized List<String> getHistory() { return new ArrayList<>(blocked); }
    public static synchronized void clearHistory()        { blocked.clear(); }
}

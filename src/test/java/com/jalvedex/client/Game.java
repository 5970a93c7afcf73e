package com.jalvedex.client;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvedex.client.keybind.KeybindManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.client.main.Main;

/** The mod started once through the stand-in launcher, played with a player's input lines. */
final class Game {
    static final Path CONFIG = Path.of("config", "jalvedex_client.json");
    static final class_310 MC = class_310.method_1551();
    static String startLog, firstConfig;

    static synchronized void start() throws Exception {
        // Starts once per test run: every test class calls this, and a set startLog marks it done.
        if (startLog != null) return;
        // Deleted first so the start writes the default config that firstConfig keeps.
        Files.deleteIfExists(CONFIG);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, UTF_8));
        // Standard error is put back even when the start throws.
        try { Main.start(); } finally { System.setErr(err); }
        startLog = log.toString(UTF_8);
        firstConfig = Files.readString(CONFIG);
    }

    /** No screen open, no key awaited, a new player with an empty inventory in a world. */
    static void reset() {
        MC.method_1507(null);
        MC.method_1481(new class_638());
        KeybindManager.listening = -1;
    }

    /** Plays the lines; returns what they printed. */
    static String play(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, UTF_8));
        try { for (String l : lines) Main.run(l); } finally { System.setOut(out); }
        return buf.toString(UTF_8);
    }

    /** Where one frame first draws the text, as {x, y}. */
    static int[] where(String text) {
        // Each frame line is "x,y text"; only a whole-text match counts, and the first one wins.
        for (String l : play("render").split("\n")) {
            String[] p = l.split(" ", 2);
            if (p.length == 2 && p[1].equals(text)) {
                String[] xy = p[0].split(",");
                return new int[]{Integer.parseInt(xy[0]), Integer.parseInt(xy[1])};
            }
        }
        throw new AssertionError(text + " is not drawn");
    }

    static String click(String text) {
        int[] p = where(text);
        // One pixel in from the text's top-left corner, so the click lands inside it.
        return play("click " + (p[0] + 1) + " " + (p[1] + 1));
    }

    static JsonObject configOnDisk() throws Exception {
        return JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
    }
}

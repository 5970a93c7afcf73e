// Stand-in for the game's start under Fabric Loader, not the game: loads the mod as Fabric does, then plays the
// lines typed on standard input, each a player's action, until input ends (see README).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_634;
import net.minecraft.class_638;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixins;

public final class Main {
    private static int mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.isBlank()) run(line.strip());
            } catch (RuntimeException e) {
                System.out.println("? " + e);
            }
        }
    }

    /** Reads fabric.mod.json, applies its mixin configs and calls its client entrypoints; the player joins a world. */
    public static void start() throws Exception {
        JsonObject mod;
        try (Reader r = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(r).getAsJsonObject();
        }
        // Each entry must be a plain config name; Fabric also accepts objects naming a config and
        // an environment, on which getAsString throws here.
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("client"))
            ((ClientModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        class_310.method_1551().method_1481(new class_638());
    }

    /** One player action. */
    public static void run(String line) {
        class_310 mc = class_310.method_1551();
        String[] w = line.split(" ");
        String rest = line.substring(w[0].length()).strip();
        if (w[0].matches("click|scroll|type") && mc.field_1755 == null) { System.out.println("No screen open"); return; }
        if (w[0].matches("give|inv") && mc.field_1724 == null) { System.out.println("Not in a world"); return; }
        switch (w[0]) {
            case "key" -> {
                int[] keys = Arrays.stream(w[1].split("\\+")).mapToInt(Main::key).toArray();
                for (int k : keys) {
                    class_3675.HELD.add(k);
                    if (mc.field_1755 != null) mc.field_1755.method_25404(k, 0, 0);
                    else KeyBindingHelper.BINDINGS.forEach(b -> b.onKeyPressed(k));
                }
                // The game ticks twenty times a second whatever the input; here exactly two
                // end-of-tick events run per key line, the first while the keys are held.
                tick(mc);
                for (int k : keys) class_3675.HELD.remove(k);
                tick(mc);
            }
            case "click" -> {
                mouseX = Integer.parseInt(w[1]);
                mouseY = Integer.parseInt(w[2]);
                mc.field_1755.method_25402(mouseX, mouseY, 0);
            }
            case "scroll" -> mc.field_1755.method_25401(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
            case "type" -> rest.chars().forEach(c -> mc.field_1755.method_25400((char) c, 0));
            case "chat" -> {
                class_634 nh = mc.method_1562();
                if (nh == null) System.out.println("Not connected");
                else if (rest.startsWith("/")) nh.method_45730(rest.substring(1));
                else nh.method_45729(rest);
            }
            case "give" -> mc.field_1724.method_31548().method_5447(Integer.parseInt(w[1]), w[2].equals("air")
                    ? class_1799.field_8037 : new class_1799(class_1792.byName(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
            case "inv" -> {
                class_1661 inv = mc.field_1724.method_31548();
                for (int i = 0; i <= 40; i++)
                    if (!inv.method_5438(i).method_7960()) System.out.println("slot " + i + ": " + inv.method_5438(i));
            }
            case "render" -> {
                class_332 ctx = new class_332();
                int shapes = class_289.method_1348().shapes;
                HudRenderCallback.EVENT.listeners().forEach(l -> l.onHudRender(ctx, 0f));
                if (mc.field_1755 != null) mc.field_1755.method_25394(ctx, mouseX, mouseY, 0f);
                ctx.texts.forEach(t -> System.out.println(t.x() + "," + t.y() + " " + t.text()));
                System.out.println("(" + ctx.fills + " fills, " + (class_289.method_1348().shapes - shapes) + " shapes)");
            }
            default -> System.out.println("? unknown action: " + w[0]);
        }
    }

    private static void tick(class_310 mc) {
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(l -> l.onEndTick(mc));
    }

    /** A GLFW key name: F1-F25, one letter or digit, or one of the names below. */
    private static int key(String name) {
        if (name.matches("F\\d+")) return GLFW.GLFW_KEY_F1 + Integer.parseInt(name.substring(1)) - 1;
        if (name.length() == 1) return name.charAt(0);
        return switch (name) {
            case "ESCAPE" -> GLFW.GLFW_KEY_ESCAPE;
            case "BACKSPACE" -> GLFW.GLFW_KEY_BACKSPACE;
            case "COMMA" -> GLFW.GLFW_KEY_COMMA;
            case "PERIOD" -> GLFW.GLFW_KEY_PERIOD;
            case "APOSTROPHE" -> GLFW.GLFW_KEY_APOSTROPHE;
            case "LEFT_BRACKET" -> GLFW.GLFW_KEY_LEFT_BRACKET;
            case "RIGHT_BRACKET" -> GLFW.GLFW_KEY_RIGHT_BRACKET;
            default -> throw new IllegalArgumentException("unknown key " + name);
        };
    }
}

/*
 * Client entry point that loads the settings, creates the preset store, registers key bindings and
 * hooks the HUD renderer. The settings and store are exposed through static fields for other
 * classes, so logout relies on onInitializeClient having run first.
 */
package com.jalvedex.client;

import com.jalvedex.client.config.ModConfig;
import com.jalvedex.client.equipment.EquipmentSaver;
import com.jalvedex.client.hud.HudRenderer;
import com.jalvedex.client.keybind.KeybindManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JalvedexClient implements ClientModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("jalvedex_client");
    public static EquipmentSaver equipmentSaver;
    public static ModConfig config;

    @Override
    public void onInitializeClient() {
        config        = ModConfig.load();
        equipmentSaver = new EquipmentSaver();
        KeybindManager.register();
        HudRenderCallback.EVENT.register(HudRenderer::render);
        LOGGER.info("JalvedexClient loaded! F9=GUI");
    }

    /** Rozlacza z serwerem z wlasna wiadomoscia (kody & jak w podgladzie). */
    public static void logout() {
        class_634 nh = class_310.method_1551().method_1562();
        // Ampersand codes become section-sign formatting codes before sending, so "&c" in the
        // saved message acts as a colour code. With no network handler, nothing happens.
        if (nh != null) nh.method_48296().method_10747(class_2561.method_43470(config.logoutMessage.replace('&', '\u00A7')));
    }
}

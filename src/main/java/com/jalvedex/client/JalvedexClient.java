package com.jalvedex.client;

import com.jalvedex.client.config.ModConfig;
import com.jalvedex.client.equipment.EquipmentSaver;
import com.jalvedex.client.hud.HudRenderer;
import com.jalvedex.client.keybind.KeybindManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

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
}

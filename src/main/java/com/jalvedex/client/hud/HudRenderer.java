package com.jalvedex.client.hud;

import com.jalvedex.client.JalvedexClient;
import com.jalvedex.client.gui.GuiDraw;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class HudRenderer {
    public static void render(class_332 ctx, float tickDelta) {
        class_310 mc = class_310.method_1551();
        // Nothing is drawn while method_1551() or its field_1724 is null, whatever hudEnabled
        // says.
        if (mc == null || mc.field_1724 == null) return;

        if (!JalvedexClient.config.hudEnabled) return;

        // Logo: badge z zaokrąglonymi rogami, półprzezroczysty grafit z jasnym nalotem,
        // delikatna obwódka i świecący akcent po lewej.
        String text = "JalvedexClient";
        String ver = " v1.0.0";
        int tw = mc.field_1772.method_1727(text);
        int vw = mc.field_1772.method_1727(ver);
        // Leaves 12 px of right padding, since the name starts at x + 8 and the version ends at x
        // + 8 + tw + vw. For example, tw = 80 and vw = 30 give w = 130.
        int w = tw + vw + 20;                                               // 20 = obszar akcentu + padding
        int h = 18;
        int x = 4, y = 4;

        // Layers are painted in call order. The 0x0A white overlay only lightens because it is
        // drawn after the dark fill.
        GuiDraw.roundedRect(ctx, x, y, w, h, 5, 0xDD080D16);              // tło grafitowe z zaokrąglonymi rogami
        GuiDraw.roundedRect(ctx, x, y, w, h, 5, 0x0AFFFFFF);              // jasny półprzezroczysty nalot
        GuiDraw.roundedBorderLine(ctx, x, y, w, h, 5, 0x442A4FCC, 1f);    // delikatna półprzezroczysta obwódka
        // Lewy niebieski akcent + świecąca poświata.
        GuiDraw.roundedRect(ctx, x, y + 3, 3, h - 6, 2, 0xFF4B7BFF);
        // The accent is inset 3 px top and bottom, so with h = 18 it is 12 px tall.
        GuiDraw.glowLayers(ctx, x, y + 3, 3, h - 6, 2, 0x774B7BFF, 4);
        ctx.method_25303(mc.field_1772, text, x + 8, y + 5, 0xFFFFFFFF);
        // pseudo-bold + niebieska warstwa bez cienia na wierzchu
        ctx.method_25303(mc.field_1772, text, x + 9, y + 5, 0xFFFFFFFF);
        ctx.method_51433(mc.field_1772, text, x + 8, y + 5, 0xFF7AAFFF, false);
        // Numer wersji po głównej nazwie.
        ctx.method_25303(mc.field_1772, ver, x + 8 + tw, y + 5, 0x886688AA);
    }
}

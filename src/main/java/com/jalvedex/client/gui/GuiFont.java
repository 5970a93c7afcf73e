package com.jalvedex.client.gui;

import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Font wrapper — renders text at any pixel size using matrix scale.
 */
public class GuiFont {

    private final float scale;

    public GuiFont(int size) {
        // Size is relative to an 8-pixel base, so size 12 gives scale 1.5.
        this.scale = size / 8.0f;
    }

    public int getWidth(String text) {
        if (text == null) return 0;
        return (int)(class_310.method_1551().field_1772.method_1727(text) * scale);
    }

    public int getHeight() {
        // vanilla font line height is 9
        return (int)(9.0f * scale);
    }

    /**
     * Draw text at (x, y) with scale applied.
     * x,y are the top-left corner of the text in screen pixels.
     */
    public void draw(class_332 ctx, String text, float x, float y, int color) {
        if (text == null || text.isEmpty()) return;

        // Push and pop keep the scale from leaking into later drawing.
        ctx.method_51448().method_22903();
        ctx.method_51448().method_22905(scale, scale, 1f);
        // Coordinates are divided by scale because the matrix multiplies them back. Truncation can
        // shift text, e.g. x=10 at scale 1.5 gives 6, which lands at 9.
        ctx.method_25303(class_310.method_1551().field_1772,
                text,
                (int)(x / scale),
                (int)(y / scale),
                color);
        ctx.method_51448().method_22909();
    }

    public void drawCentered(class_332 ctx, String text, float cx, float y, int color) {
        draw(ctx, text, cx - getWidth(text) / 2f, y, color);
    }

    public void destroy() {}
}

/*
 * Immediate-mode drawing helpers for the GUI. Two primitives build rounded rectangles from the
 * current pose matrix: one as a filled fan, one as a line outline. The styled components (panel,
 * sidebar, cards, toggle, separator) stack translucent glows, fills and borders built from these
 * primitives. Colours are packed ARGB ints and later layers blend over earlier ones, so call order
 * decides the look. lerp and easeOut clamp their factor to 0..1 for animation.
 */
package com.jalvedex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_332;
import net.minecraft.class_757;

import org.joml.Matrix4f;

public class GuiDraw {

    public static void roundedRect(class_332 ctx, float x, float y,
                                    float w, float h, float r, int color) {
        // The radius is capped at half the shorter side so opposite corner arcs cannot cross. For
        // example, a 30x15 rect asking for r 8 gets 7.5.
        r = Math.min(r, Math.min(w, h) / 2f);
        float a  = ((color >> 24) & 0xFF) / 255f;
        float red = ((color >> 16) & 0xFF) / 255f;
        float grn = ((color >> 8)  & 0xFF) / 255f;
        float blu = (color & 0xFF)          / 255f;
        // Colours with alpha below about 1/255 are skipped without a draw.
        if (a < 0.004f) return;

        // Blending lets translucent colours mix with what is already drawn. It is switched off
        // again at the end.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);
        // Vertices pass through the current pose matrix, so the caller's translations and scales
        // apply.
        Matrix4f mat = ctx.method_51448().method_23760().method_23761();

        class_287 bb = class_289.method_1348().method_1349();
        bb.method_1328(class_293.class_5596.field_27381, class_290.field_1576);
        // The first vertex is the centre, and each later perimeter vertex forms a wedge with it
        // and the previous point.
        bb.method_22918(mat, x + w/2f, y + h/2f, 0).method_22915(red, grn, blu, a).method_1344();

        int steps = 12;
        float[][] c = {
            {x + r,     y + r},      {x + w - r, y + r},
            {x + w - r, y + h - r},  {x + r,     y + h - r}
        };
        // Each corner arc starts at these angles and sweeps a quarter turn in 12 steps. That gives
        // 13 points per corner and 52 in all, tracing left, top, right, bottom. The straight edges
        // come from joining one arc's last point to the next arc's first.
        double[] base = {Math.PI, -Math.PI/2, 0, Math.PI/2};
        for (int i = 0; i < 4; i++) {
            for (int s = 0; s <= steps; s++) {
                double ang = base[i] + (Math.PI/2) * s / steps;
                bb.method_22918(mat, (float)(c[i][0] + Math.cos(ang) * r),
                               (float)(c[i][1] + Math.sin(ang) * r), 0)
                  .method_22915(red, grn, blu, a).method_1344();
            }
        }
        // Repeating the first perimeter point closes the shape, so the last wedge from the
        // bottom-left arc back to the start is filled too.
        double ang = Math.PI;
        bb.method_22918(mat, (float)(c[0][0] + Math.cos(ang) * r),
                       (float)(c[0][1] + Math.sin(ang) * r), 0).method_22915(red, grn, blu, a).method_1344();

        class_289.method_1348().method_1350();
        RenderSystem.disableBlend();
    }

    public static void roundedBorderLine(class_332 ctx, float x, float y,
                                           float w, float h, float r, int color, float thickness) {
        r = Math.min(r, Math.min(w, h) / 2f);
        float a   = ((color >> 24) & 0xFF) / 255f;
        float red = ((color >> 16) & 0xFF) / 255f;
        float grn = ((color >> 8)  & 0xFF) / 255f;
        float blu = (color & 0xFF)          / 255f;
        if (a < 0.004f) return;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);
        // Line width follows thickness and is reset to 1 afterwards so later line drawing is not
        // affected.
        RenderSystem.lineWidth(thickness);
        Matrix4f mat = ctx.method_51448().method_23760().method_23761();

        class_287 bb = class_289.method_1348().method_1349();
        // Uses the same perimeter path as roundedRect but as connected lines with no centre
        // vertex, using 14 steps per arc.
        bb.method_1328(class_293.class_5596.field_29345, class_290.field_1576);

        int steps = 14;
        float[][] corners = {
            {x + r,     y + r},      {x + w - r, y + r},
            {x + w - r, y + h - r},  {x + r,     y + h - r}
        };
        double[] startAngles = {Math.PI, -Math.PI/2, 0, Math.PI/2};

        for (int i = 0; i < 4; i++) {
            for (int s = 0; s <= steps; s++) {
                double ang = startAngles[i] + (Math.PI/2) * s / steps;
                bb.method_22918(mat, (float)(corners[i][0] + Math.cos(ang)*r),
                               (float)(corners[i][1] + Math.sin(ang)*r), 0)
                  .method_22915(red, grn, blu, a).method_1344();
            }
        }
        // Returning to the first point closes the outline between the bottom-left arc and the
        // top-left arc.
        double ang = Math.PI;
        bb.method_22918(mat, (float)(corners[0][0] + Math.cos(ang)*r),
                       (float)(corners[0][1] + Math.sin(ang)*r), 0).method_22915(red, grn, blu, a).method_1344();

        class_289.method_1348().method_1350();
        RenderSystem.lineWidth(1f);
        RenderSystem.disableBlend();
    }

    // Glow using layered fills
    public static void glowLayers(class_332 ctx, float x, float y, float w, float h,
                                    float r, int color, int layers) {
        int baseA = (color >> 24) & 0xFF;
        int rgb   = color & 0x00FFFFFF;
        // Layers are drawn outermost first. Layer i is padded by 2*i pixels with the radius grown
        // to match, and gets alpha baseA*(1-i/layers)^2. With 16 layers and base alpha 0x55 (85),
        // layer 16 gets 0 and is skipped, while layer 8 gets 21, so strength rises toward the
        // shape. Zero layers draws nothing.
        for (int i = layers; i > 0; i--) {
            float t     = 1f - (float)i / layers;
            int   alpha = (int)(baseA * t * t);
            if (alpha < 2) continue;
            float pad = i * 2f;
            roundedRect(ctx, x - pad, y - pad, w + pad*2f, h + pad*2f, r + pad,
                        (alpha << 24) | rgb);
        }
    }

    // ─── Panel components ─────────────────────────────────────────────────────

    /** Main panel — dark frosted glass with blue glow */
    public static void mainPanel(class_332 ctx, int x, int y, int w, int h, int r) {
        // The glow is drawn first so the body fills cover it. The border and top highlight come
        // last so they sit on top.
        glowLayers(ctx, x, y, w, h, r, 0x551E6FDB, 16);   // deep blue glow
        roundedRect(ctx, x, y, w, h, r, 0xF20D1117);        // dark fill
        roundedRect(ctx, x, y, w, h, r, 0x0AFFFFFF); // subtle inner brightness
        roundedBorderLine(ctx, x, y, w, h, r, 0x552A4FCC, 1f); // blue border
        // Top inner highlight
        roundedRect(ctx, x + r, y, w - r*2, 1f, 0, 0x22FFFFFF);
    }

    /** Sidebar — same style but narrower */
    public static void sidebar(class_332 ctx, int x, int y, int w, int h) {
        roundedRect(ctx, x, y, w, h, 8f, 0xF5090E15);
        roundedRect(ctx, x, y, w, h, 8f, 0x06FFFFFF);
        // A 1 px line just inside the right edge, inset 10 px top and bottom, separates the
        // sidebar from the content.
        roundedRect(ctx, x + w - 1, y + 10, 1f, h - 20, 0, 0x443B6FFF);
    }

    // ─── Category / info cards ────────────────────────────────────────────────

    /** Active/selected category card — blue bg + glow + left accent bar */
    public static void glowSelected(class_332 ctx, int x, int y, int w, int h) {
        // Outer glow
        glowLayers(ctx, x, y, w, h, 5f, 0x333B5BFF, 6);
        // Background
        roundedRect(ctx, x, y, w, h, 5f, 0xDD0F1E3A);
        // A faint blue layer over the dark base gives the selected tint.
        roundedRect(ctx, x, y, w, h, 5f, 0x183B5BFF);
        // Left accent bar
        roundedRect(ctx, x, y + 6, 3f, h - 12, 2f, 0xFF4B7BFF);
        glowLayers(ctx, x, y + 6, 3f, h - 12, 2f, 0x774B7BFF, 4);
        // Border
        roundedBorderLine(ctx, x, y, w, h, 5f, 0x334B7BFF, 1f);
    }

    /** Hover card */
    public static void glowCard(class_332 ctx, int x, int y, int w, int h, float hover) {
        // hover is a 0..1 factor that scales the glow alpha up to 0x22 and the border alpha up to
        // 0x55. For example, hover 0.5 gives glow alpha 17.
        if (hover > 0.01f) {
            // Blue glow appears on hover
            glowLayers(ctx, x, y, w, h, 7f, ((int)(hover * 0x22)) << 24 | 0x2B5BFF, 5);
        }
        // Dark glass fill
        roundedRect(ctx, x, y, w, h, 7f, 0xEE101520);
        roundedRect(ctx, x, y, w, h, 7f, 0x06FFFFFF);
        if (hover > 0.01f) {
            // Border brightens on hover
            roundedBorderLine(ctx, x, y, w, h, 7f, ((int)(hover * 0x55)) << 24 | 0x3B5BFF, 1f);
        } else {
            roundedBorderLine(ctx, x, y, w, h, 7f, 0x22FFFFFF, 1f);
        }
    }

    /** Active card — accent fill with accent bottom bar */
    public static void glowCardActive(class_332 ctx, int x, int y, int w, int h) {
        // Strong glow
        glowLayers(ctx, x, y, w, h, 7f, 0x444D80FF, 10);
        // Solid accent fill
        roundedRect(ctx, x, y, w, h, 7f, 0xEE0F1B35);
        // The second fill tints the dark base with the accent colour before the border and bar go
        // on top.
        roundedRect(ctx, x, y, w, h, 7f, 0x1E4D80FF);
        // Bright border
        roundedBorderLine(ctx, x, y, w, h, 7f, 0x774D80FF, 1.5f);
        // Accent bottom bar
        roundedRect(ctx, x + 10, y + h - 3, w - 20, 3f, 2f, 0xBB4D80FF);
        glowLayers(ctx, x + 10, y + h - 3, w - 20, 3f, 2f, 0x664D80FF, 3);
    }

    // ─── Toggle ───────────────────────────────────────────────────────────────

    public static void toggle(class_332 ctx, int x, int y, boolean on) {
        // The track is 30x15 and the knob is a 13 px square inset by 1. The knob sits at x+1 when
        // off and at x+16 (x+30-15+1) when on.
        float tw = 30f, th = 15f;
        if (on) {
            // Glowing ON state
            glowLayers(ctx, x, y, tw, th, 8f, 0x554B7BFF, 5);
            roundedRect(ctx, x, y, tw, th, 8f, 0xDD1A4A9F);
            roundedBorderLine(ctx, x, y, tw, th, 8f, 0x884B7BFF, 1f);
            // Knob
            float kx = x + tw - th + 1f;
            glowLayers(ctx, kx, y + 1, th-2f, th-2f, 6f, 0x776B9BFF, 4);
            roundedRect(ctx, kx, y + 1, th-2f, th-2f, 6f, 0xFF5B8BFF);
        } else {
            // OFF state — dark glass
            roundedRect(ctx, x, y, tw, th, 8f, 0xDD0D1020);
            roundedBorderLine(ctx, x, y, tw, th, 8f, 0x33334466, 1f);
            // Knob
            roundedRect(ctx, x + 1, y + 1, th-2f, th-2f, 6f, 0xFF2A2A44);
        }
    }

    /** Separator line */
    public static void separator(class_332 ctx, int x, int y, int w) {
        // A 1 px high, square-cornered, faint white line.
        roundedRect(ctx, x, y, w, 1f, 0, 0x20FFFFFF);
    }

    // Aliases
    public static void glow(class_332 ctx, int x, int y, int w, int h, int spread, int color) {
        // Alias with a fixed radius of 6; spread is used as the layer count.
        glowLayers(ctx, x, y, w, h, 6f, color, spread);
    }
    public static void glass(class_332 ctx, int x, int y, int w, int h, int r) {
        mainPanel(ctx, x, y, w, h, r);
    }
    public static void glassSidebar(class_332 ctx, int x, int y, int w, int h) {
        sidebar(ctx, x, y, w, h);
    }
    public static void roundedFill(class_332 ctx, int x, int y, int w, int h, int r, int color) {
        roundedRect(ctx, x, y, w, h, r, color);
    }
    public static void roundedBorder(class_332 ctx, int x, int y, int w, int h, int r, int color) {
        roundedBorderLine(ctx, x, y, w, h, r, color, 1f);
    }

    public static float lerp(float a, float b, float t) {
        // t is clamped, so lerp(0, 10, 1.5) gives 10.
        return a + (b - a) * Math.min(1f, Math.max(0f, t));
    }
    public static float easeOut(float t) {
        t = Math.min(1f, Math.max(0f, t));
        // Cubic ease-out: t 0.5 gives 1 - 0.125 = 0.875, so motion slows near the end.
        return 1f - (1f - t) * (1f - t) * (1f - t);
    }
}

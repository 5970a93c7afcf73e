/*
 * Builds a centered settings panel with a clickable category sidebar on the left and a scrollable
 * content column on the right, drawing everything anew each frame and routing mouse presses back
 * to the same geometry. Rendering walks the selected category from top to bottom, advancing a
 * running y coordinate, and the click handlers repeat exactly the same offsets, so any layout
 * change in a draw method must be mirrored in its click counterpart. Toggled settings live in
 * JalvedexClient.config and are saved right after each change, while trigger and history lists
 * live in AntiKostka. Text fields are recreated whenever the category changes or a content click
 * is handled.
 */
package com.jalvedex.client.gui;

import com.jalvedex.client.JalvedexClient;
import com.jalvedex.client.antikostka.AntiKostka;
import com.jalvedex.client.keybind.KeybindManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

/**
 * Animation, scroll and category state are instance fields, so cat survives repeated method_25426
 * calls on the same instance but not a new instance.
 */
public class JalvedexGuiScreen extends class_437 {

    /**
     * Panel width and height, sidebar width, and the heights of one sidebar row and one card;
     * every hit test below is derived from these.
     */
    private static final int PW = 620, PH = 380;
    private static final int SB = 145;
    private static final int CAT_H = 40;
    private static final int CARD_H = 52;

    /**
     * Per-widget hover progress in 0..1, keyed by strings such as "cat_2", "trig_0" or a card id;
     * values move part of the way toward 1 or 0 each frame, so highlights fade instead of
     * snapping.
     */
    private final Map<String, Float> hoverAnim = new HashMap<>();
    private float openAnim = 0f;
    /**
     * openStart is stamped on each method_25426 call, so the fade-in restarts whenever the screen
     * is shown again.
     */
    private long openStart = 0L;
    private float catAnim = 0f, catTarget = 0f;
    private int cat = 0;

    /**
     * scrollY eases toward scrollTarget; maxScroll is recomputed every frame from the drawn
     * content height and caps both the wheel handler and scrollTarget.
     */
    private float   scrollY = 0f, scrollTarget = 0f, maxScroll = 0f;
    private long    lastTime = 0;

    /**
     * Kept as a field because clickAnti reads its text when "+ Dodaj" is pressed; it is replaced
     * by a new, empty widget each time spawnFields runs with cat 1.
     */
    private class_342 antiField;

    /**
     * Index order matters: cat, drawContent and clickContent all switch on these positions.
     */
    private static final String[] CATS = {"Logout", "Anti-Kostka", "HUD", "Ekwipunek"};

    public JalvedexGuiScreen() {
        super(class_2561.method_43470("JalvedexClient"));
    }

    @Override
    protected void method_25426() {
        openStart = System.currentTimeMillis();
        openAnim  = 0f;
        lastTime  = System.currentTimeMillis();
        // catAnim and catTarget are snapped to the current category, so no transition plays on
        // open.
        catAnim   = cat; catTarget = cat;
        spawnFields();
    }

    // Pola EditBox tworzone dynamicznie przy zmianie zakładki
    private void spawnFields() {
        // Removes previously added widgets first, so calling this repeatedly never stacks
        // duplicate fields.
        method_37067();
        if (cat == 0) {
            // The field sits at a fixed offset from the panel top (ly+56+52+12 = ly+120) and is
            // not shifted by scrollY.
            int fx = lx() + SB + 14, fy = ly() + 56 + CARD_H + 12;
            int fw = PW - SB - 28;
            class_342 f = new class_342(field_22793, fx, fy, fw - 4, 16, class_2561.method_43470(""));
            // Caps the message at 200 characters; the responder writes the config and saves it on
            // every edit, so there is no separate confirm step.
            f.method_1880(200);
            f.method_1852(JalvedexClient.config.logoutMessage);
            f.method_47404(class_2561.method_43470("Wiadomosc wylogowania..."));
            f.method_1863(s -> { JalvedexClient.config.logoutMessage = s; JalvedexClient.config.save(); });
            method_37063(f);
        }
        if (cat == 1) {
            // Placed at ly+66, the same row clickAnti tests for the "+ Dodaj" button, leaving 70
            // pixels on the right for that button.
            int fx = lx() + SB + 14, fy = ly() + 56 + 10;
            int fw = PW - SB - 28;
            antiField = new class_342(field_22793, fx, fy, fw - 70, 16, class_2561.method_43470(""));
            antiField.method_1880(80);
            antiField.method_47404(class_2561.method_43470("Nowy trigger, np. /dice"));
            method_37063(antiField);
        }
    }

    /**
     * Centers the panel; for a window 854 wide this gives (854-620)/2 = 117. A window narrower
     * than the panel yields a negative origin.
     */
    private int lx() { return (field_22789  - PW) / 2; }
    private int ly() { return (field_22790 - PH) / 2; }

    // RENDER
    @Override
    public void method_25394(class_332 g, int mx, int my, float dt) {
        long   now   = System.currentTimeMillis();
        // Seconds since the previous frame, capped at 0.05 so a stall cannot overshoot the easing;
        // with the lerp factor delta*14, the step is at most 0.7 of the remaining distance.
        float  delta = Math.min((now - lastTime) / 1000f, 0.05f);
        lastTime = now;

        // Opening fades in over 300 ms; the value is clamped at 1 before easing.
        openAnim = GuiDraw.easeOut(Math.min(1f, (now - openStart) / 300f));
        catAnim  = GuiDraw.lerp(catAnim, catTarget, delta * 14f);
        scrollY  = GuiDraw.lerp(scrollY, scrollTarget, delta * 16f);

        // Backdrop
        int a = (int)(openAnim * 170);
        // Backdrop alpha grows with openAnim from 0 to 170 out of 255.
        g.method_25294(0,0,field_22789,field_22790, (a<<24)|0x0A);

        int lx = lx(), ly = ly();
        GuiDraw.mainPanel(g, lx, ly, PW, PH, 10);

        // Sidebar
        GuiDraw.sidebar(g, lx, ly, SB, PH);
        drawSidebarHeader(g, lx, ly);

        int catY = ly + 70;
        for (int i = 0; i < CATS.length; i++) {
            // Rows are 46 pixels apart (40 high plus a 6-pixel gap), so row 2 spans ly+162 to
            // ly+202; method_25402 uses the same formula for clicks.
            int cy = catY + i * (CAT_H + 6);
            boolean sel = (cat == i);
            boolean hov = mx>=lx+6 && mx<lx+SB-6 && my>=cy && my<cy+CAT_H;
            String hk = "cat_"+i;
            // The hover value is written back every frame even when not hovered, so the fade-out
            // continues after the pointer leaves.
            float ch = GuiDraw.lerp(hoverAnim.getOrDefault(hk,0f), hov?1f:0f, delta*12f);
            hoverAnim.put(hk, ch);

            // A selected row gets the glow; otherwise a faint white fill with alpha ch*22 appears
            // only once hover progress exceeds 0.01.
            if (sel)      GuiDraw.glowSelected(g, lx+6, cy, SB-12, CAT_H);
            else if (ch>0.01f) GuiDraw.roundedRect(g, lx+6, cy, SB-12, CAT_H, 5, ((int)(ch*22)<<24)|0xFFFFFF);

            int col = sel ? 0xFFFFFFFF : (hov ? 0xCCDDEEFF : 0x88AABBCC);
            g.method_25303(field_22793, CATS[i], lx+22, cy+16, col);
        }

        // Content Area
        int cx = lx+SB+2, cw = PW-SB-6;
        drawContentHeader(g, cx, ly, cw);

        // Content starts 56 pixels below the panel top and leaves 6 at the bottom; everything up
        // to method_44380 is drawn within the rectangle passed to method_44379.
        int contentY = ly+56, contentH = PH-62;
        g.method_44379(cx, contentY, lx+PW-4, contentY+contentH);
        // Items start 10 pixels into the area, shifted up by the current scroll offset;
        // drawContent returns the y just below the last item.
        int iy = contentY+10 - (int)scrollY;
        iy = drawContent(g, mx, my, cx, cw, iy, delta);
        // Adding scrollY back gives the unscrolled bottom; content ending 400 pixels below
        // contentY gives maxScroll = 400 - 308 = 92, and short content gives 0.
        maxScroll = Math.max(0, iy+scrollY - (contentY+contentH-10));
        // Shrinks the target when content gets shorter, for example after triggers are deleted, so
        // the view does not stay past the end.
        scrollTarget = Math.min(scrollTarget, maxScroll);
        g.method_44380();

        if (maxScroll > 0) {
            int sbH = contentH;
            // Thumb length is proportional to visible over total height, with a minimum of 24;
            // with contentH 318 and maxScroll 100 it is 318*318/418 = 241, leaving 77 pixels of
            // travel.
            int thH = Math.max(24, (int)((float)sbH*sbH/(sbH+maxScroll)));
            int thumbY = contentY + (int)(scrollY/maxScroll*(sbH-thH));
            GuiDraw.roundedRect(g, lx+PW-7, contentY, 4, sbH, 2, 0x20FFFFFF);
            GuiDraw.glowLayers(g, lx+PW-7, thumbY, 4, thH, 2, 0x554B7BFF, 3);
            GuiDraw.roundedRect(g, lx+PW-7, thumbY, 4, thH, 2, 0xBB5B8BFF);
        }

        // Called last, so the text fields added in spawnFields are drawn above the panel.
        super.method_25394(g, mx, my, dt);
    }

    private void drawSidebarHeader(class_332 g, int lx, int ly) {
        GuiDraw.roundedRect(g, lx+6, ly+6, SB-12, 54, 7, 0xFF080D16);
        GuiDraw.roundedRect(g, lx+6, ly+6, SB-12, 54, 7, 0x0AFFFFFF);
        GuiDraw.roundedBorderLine(g, lx+6, ly+6, SB-12, 54, 7, 0x332A4FCC, 1f);
        GuiDraw.roundedRect(g, lx+6, ly+14, 3, 30, 2, 0xFF4B7BFF);
        GuiDraw.glowLayers(g, lx+6, ly+14, 3, 30, 2, 0x994B7BFF, 5);
        var mc = class_310.method_1551();
        // The title is drawn at x and x+1 and then overdrawn in blue without a shadow, which gives
        // a thicker, tinted heading.
        g.method_25303(mc.field_1772, "JalvedexClient", lx+16, ly+18, 0xFFFFFFFF);
        g.method_25303(mc.field_1772, "JalvedexClient", lx+17, ly+18, 0xFFFFFFFF);
        g.method_51433(mc.field_1772, "JalvedexClient", lx+16, ly+18, 0xFF7AAFFF, false);
        g.method_25303(mc.field_1772, "v1.0.0", lx+16, ly+32, 0x886688AA);
        GuiDraw.separator(g, lx+6, ly+62, SB-12);
    }

    private void drawContentHeader(class_332 g, int cx, int ly, int cw) {
        GuiDraw.roundedRect(g, cx, ly+4, cw-4, 44, 7, 0xFF080D16);
        GuiDraw.roundedRect(g, cx, ly+4, cw-4, 44, 7, 0x08FFFFFF);
        var mc = class_310.method_1551();
        g.method_25303(mc.field_1772, "JalvedexClient", cx+14, ly+12, 0x777799BB);
        // The separator and category name are placed after the width method_1727 reports for the
        // text before them, so they stay aligned whatever the font metrics.
        g.method_25303(mc.field_1772, " / ", cx+14+mc.field_1772.method_1727("JalvedexClient"), ly+12, 0x44FFFFFF);
        g.method_25303(mc.field_1772, CATS[cat], cx+14+mc.field_1772.method_1727("JalvedexClient / "), ly+12, 0xCCFFFFFF);
        g.method_25303(mc.field_1772, CATS[cat], cx+15, ly+26, 0xFFFFFFFF);
        g.method_25303(mc.field_1772, CATS[cat], cx+16, ly+26, 0xFFFFFFFF);
        GuiDraw.separator(g, cx+8, ly+50, cw-16);
    }

    /**
     * Each branch returns the y after its last item, which feeds the maxScroll computation; an
     * unknown index draws nothing and returns iy unchanged.
     */
    private int drawContent(class_332 g, int mx, int my, int cx, int cw, int iy, float delta) {
        return switch (cat) {
            case 0 -> catLogout(g, mx, my, cx, cw, iy, delta);
            case 1 -> catAnti(g, mx, my, cx, cw, iy, delta);
            case 2 -> catHud(g, mx, my, cx, cw, iy, delta);
            case 3 -> catEq(g, mx, my, cx, cw, iy, delta);
            default -> iy;
        };
    }

    // Log-out
    private int catLogout(class_332 g, int mx, int my, int cx, int cw, int iy, float delta) {
        boolean en = JalvedexClient.config.logoutEnabled;
        // KeybindManager.listening holds 99 while the logout bind is being captured, a slot index
        // for equipment binds, and -1 once a toggle turns capture off.
        boolean lis = KeybindManager.listening == 99;
        iy = twoCards(g, mx, my, cx, cw, iy, delta,
                "Custom Logout",     en?"Wlaczony":"Wylaczony", en, "logout_en",
                "Bind klawisza",     lis?"Nacisnij klawisz...":KeybindManager.keyName(JalvedexClient.config.logoutBind), lis, "logout_bind");
        // The vertical gaps here (8, 8 and 32) are repeated in clickLogout; changing one requires
        // changing the other.
        iy += 8;
        iy = oneCard(g, mx, my, cx, cw, iy, delta,
                "Wiadomosc wylogowania",     "Edytuj ponizej  (&c &7 &l)", false, "logout_msg");
        iy += 8; // pole tekstowe umieszczone w spawnFields()
        // Converts & codes to the section sign, so the preview shows the colors and styles the
        // message will have.
        String preview = JalvedexClient.config.logoutMessage.replace('&','\u00A7');
        GuiDraw.roundedRect(g, cx+8, iy, cw-16, 26, 5, 0xFF080D16);
        GuiDraw.roundedRect(g, cx+8, iy, 3, 26, 2, 0xFF4B7BFF);
        GuiDraw.glowLayers(g, cx+8, iy, 3, 26, 2, 0x664B7BFF, 3);
        g.method_25303(field_22793, "Podglad: "+preview, cx+16, iy+9, 0xBBAACCFF);
        iy += 32;
        iy = oneCard(g, mx, my, cx, cw, iy, delta,
                "Wyloguj TERAZ",     "Natychmiast rozlacza z serwerem", false, "logout_now");
        return iy;
    }

    // Anty-kostka
    private int catAnti(class_332 g, int mx, int my, int cx, int cw, int iy, float delta) {
        // Leaves 26 pixels for the trigger text field, which super.method_25394 draws at its fixed
        // position.
        iy += 26; // EditBox renderowane przez super.render()
        // The add button uses unscrolled coordinates from ly(), matching the text field, so it
        // stays in place while the list below scrolls.
        boolean hovAdd = mx>=cx+cw-74 && mx<cx+cw-10 && my>=ly()+56+10 && my<ly()+56+26;
        float chAdd = GuiDraw.lerp(hoverAnim.getOrDefault("anti_add",0f), hovAdd?1f:0f, delta*12f);
        hoverAnim.put("anti_add",chAdd);
        // Alpha goes from 0xCC to 0xFF as hover progress goes from 0 to 1.
        GuiDraw.roundedRect(g, cx+cw-74, ly()+56+10, 64, 16, 4, (int)(0xCC+chAdd*0x33)<<24|0x1A4A9F);
        GuiDraw.roundedBorderLine(g, cx+cw-74, ly()+56+10, 64, 16, 4, 0x884B7BFF, 1f);
        g.method_25303(field_22793, "+ Dodaj", cx+cw-60, ly()+56+14, 0xFFAADDFF);
        iy += 8;

        List<String> trgs = AntiKostka.triggers;
        if (trgs.isEmpty()) {
            GuiDraw.roundedRect(g, cx+8, iy, cw-16, 28, 5, 0xFF080D16);
            g.method_25303(field_22793, "Brak triggerow \u2014 dodaj powyzej", cx+16, iy+10, 0x55AAAACC);
            // The empty placeholder takes 34 pixels, the same amount clickAnti skips when the list
            // is empty.
            iy += 34;
        } else {
            for (int i = 0; i < trgs.size(); i++) {
                String t = trgs.get(i);
                // Only the "Usun" strip at the right of each 24-pixel row counts as hover for its
                // red fade; rows are 28 pixels apart.
                boolean hovDel = mx>=cx+cw-44 && mx<cx+cw-10 && my>=iy && my<iy+24;
                float chT = GuiDraw.lerp(hoverAnim.getOrDefault("trig_"+i,0f), hovDel?1f:0f, delta*12f);
                hoverAnim.put("trig_"+i, chT);
                GuiDraw.roundedRect(g, cx+8, iy, cw-16, 24, 4, 0xFF0A1020);
                GuiDraw.roundedBorderLine(g, cx+8, iy, cw-16, 24, 4, 0x22FFFFFF, 1f);
                g.method_25303(field_22793, t, cx+14, iy+8, 0xFF5B8BFF);
                GuiDraw.roundedRect(g, cx+cw-44, iy+4, 34, 16, 4, (int)(0x88+chT*0x44)<<24|0x3A0A0A);
                GuiDraw.roundedBorderLine(g, cx+cw-44, iy+4, 34, 16, 4, 0x66FF5555, 1f);
                g.method_25303(field_22793, "Usun", cx+cw-40, iy+8, 0xCCFF6666);
                iy += 28;
            }
        }
        iy += 8;
        GuiDraw.separator(g, cx+8, iy, cw-16); iy += 10;
        g.method_25303(field_22793, "Historia zablokowanych:", cx+10, iy, 0x88AABBCC);
        iy += 14;

        // Przycisk Wyczysc
        boolean hovClr = mx>=cx+cw-94 && mx<cx+cw-10 && my>=iy-14 && my<iy;
        // The clear button is drawn above the current y, on the label's line, after iy has already
        // advanced 14 past it; clickAnti tests the same iy-14..iy band.
        float chClr = GuiDraw.lerp(hoverAnim.getOrDefault("anti_clr",0f), hovClr?1f:0f, delta*12f);
        hoverAnim.put("anti_clr",chClr);
        GuiDraw.roundedRect(g, cx+cw-94, iy-14, 84, 12, 3, (int)(0x77+chClr*0x33)<<24|0x1A1A2A);
        GuiDraw.roundedBorderLine(g, cx+cw-94, iy-14, 84, 12, 3, 0x44FFFFFF, 1f);
        g.method_25303(field_22793, "Wyczysc hist.", cx+cw-90, iy-12, 0x88AACCFF);

        // History rows are display-only; the clear button above is the only interaction with them.
        List<String> hist = AntiKostka.getHistory();
        if (hist.isEmpty()) {
            g.method_25303(field_22793, "Brak zablokowanych wiadomosci", cx+10, iy, 0x44AAAACC);
            iy += 14;
        } else {
            for (String h : hist) {
                GuiDraw.roundedRect(g, cx+8, iy, cw-16, 18, 3, 0xFF0A0E18);
                GuiDraw.roundedRect(g, cx+8, iy, 3, 18, 2, 0xFFFF5555);
                g.method_25303(field_22793, h, cx+16, iy+5, 0xBBFFAAAA);
                iy += 22;
            }
        }
        // The trailing 8-pixel margin is counted into the scroll extent.
        return iy + 8;
    }

    // HUD
    private int catHud(class_332 g, int mx, int my, int cx, int cw, int iy, float delta) {
        iy = oneCard(g, mx, my, cx, cw, iy, delta,
                "Logo JalvedexClient",     "Wyswietla pasek w gornym lewym rogu", JalvedexClient.config.hudEnabled, "hud_logo");
        return iy;
    }

    // Ekwipunek
    private int catEq(class_332 g, int mx, int my, int cx, int cw, int iy, float delta) {
        var eq = JalvedexClient.equipmentSaver;
        // One row of two cards per slot from 0 to getMax()-1; the left card shows the item count
        // when the slot is filled.
        for (int i = 0; i < eq.getMax(); i++) {
            boolean lis = KeybindManager.listening == i;
            iy = twoCards(g, mx, my, cx, cw, iy, delta,
                    "Zapisz: " + eq.getName(i), eq.has(i)?"Przedmiotow: " + eq.count(i):"Pusty", false, "eq_save_" + i,
                    "Bind: " + eq.getName(i),   lis?"Nacisnij klawisz...":KeybindManager.keyName(JalvedexClient.config.getBind(i)), lis, "eq_bind_" + i);
        }
        return iy;
    }

    // Card Helpers
    private int twoCards(class_332 g, int mx, int my, int cx, int cw, int iy, float delta,
                         String lt, String ld, boolean lon, String lid, String rt, String rd, boolean ron, String rid) {
        // Two equal halves with an 8-pixel left margin and a 4-pixel gap; with cw = 469, hw = 224,
        // so the cards sit at cx+8 and cx+240.
        int hw = (cw-20)/2;
        drawCard(g, mx, my, cx+8,      iy, hw, delta, lt, ld, lon, lid);
        drawCard(g, mx, my, cx+hw+16,  iy, hw, delta, rt, rd, ron, rid);
        // Each card row consumes CARD_H plus a 6-pixel gap, 58 pixels in all.
        return iy + CARD_H + 6;
    }

    private int oneCard(class_332 g, int mx, int my, int cx, int cw, int iy, float delta,
                        String title, String desc, boolean on, String id) {
        drawCard(g, mx, my, cx+8, iy, cw-16, delta, title, desc, on, id);
        return iy + CARD_H + 6;
    }

    private void drawCard(class_332 g, int mx, int my, int x, int y, int w, float delta,
                          String title, String desc, boolean on, String id) {
        // A null id turns off hover tracking for the card.
        boolean hov = id!=null && mx>=x && mx<x+w && my>=y && my<y+CARD_H;
        float ch = GuiDraw.lerp(hoverAnim.getOrDefault(id,0f), hov?1f:0f, delta*12f);
        if (id!=null) hoverAnim.put(id, ch);

        // Active cards use the active glow whatever the hover state; the others take hover
        // progress for their glow.
        if (on)  GuiDraw.glowCardActive(g, x, y, w, CARD_H);
        else     GuiDraw.glowCard(g, x, y, w, CARD_H, ch);

        // Nie wyrysowuj togglea dla przycisków akcji — tam tylko tekst
        boolean isAction = id!=null && (id.contains("now") || id.contains("save") || id.contains("load") || id.contains("add"));
        // Ids containing "now", "save", "load" or "add" are treated as action buttons and get no
        // toggle switch; "logout_now" and every "eq_save_" id fall under this.
        if (!isAction)
            GuiDraw.toggle(g, x+w-40, y+18, on);

        int tc = on ? 0xFFEEEEFF : (hov ? 0xFFDDEEFF : 0xCCBBCCDD);
        g.method_25303(field_22793, title, x+12, y+11, tc);
        int dc = on ? 0x99AACCFF : 0x558899AA;
        g.method_25303(field_22793, desc,  x+12, y+27, dc);
    }

    // Interakcja
    @Override
    public boolean method_25402(double mx, double my, int btn) {
        // Only button 0 is handled here; other buttons go straight to the superclass.
        if (btn==0) {
            int lx=lx(), ly=ly();
            int catY = ly+70;
            for (int i=0;i<CATS.length;i++) {
                int cy=catY+i*(CAT_H+6);
                if (mx>=lx+6 && mx<lx+SB-6 && my>=cy && my<cy+CAT_H) {
                    // Switching category resets scroll to the top and rebuilds the text fields for
                    // the new category.
                    cat=i; catTarget=i; scrollTarget=0f;
                    spawnFields(); // Przeróbka przycisków dla nowego menu
                    return true;
                }
            }
            int cx=lx+SB+2, cw=PW-SB-6;
            // Only presses inside the content column below the header are routed to clickContent.
            if (mx>=cx && mx<lx+PW-4 && my>=ly+56) {
                // ly+66 equals contentY+10 in method_25394, so click geometry starts where
                // rendering starts, at the same scroll offset.
                int iy = ly+66 - (int)scrollY;
                // A handled click also rebuilds the fields; for category 1 this discards any text
                // in the trigger field that was not added.
                if (clickContent((int)mx,(int)my, cx, cw, iy)) { spawnFields(); return true; }
            }
        }
        return super.method_25402(mx,my,btn);
    }

    @Override
    public boolean method_25401(double mx, double my, double amount) {
        // Each wheel unit moves 16 pixels, and the target is clamped to 0..maxScroll from the
        // latest frame.
        scrollTarget = (float) Math.max(0, Math.min(maxScroll, scrollTarget - amount*16));
        return super.method_25401(mx,my,amount);
    }

    private boolean clickContent(int mx, int my, int cx, int cw, int iy) {
        return switch (cat) {
            case 0 -> clickLogout(mx, my, cx, cw, iy);
            case 1 -> clickAnti(mx, my, cx, cw, iy);
            case 2 -> clickHud(mx, my, cx, cw, iy);
            case 3 -> clickEq(mx, my, cx, cw, iy);
            default -> false;
        };
    }

    /**
     * Mirrors catLogout: the first row holds the toggle and bind cards, then the offsets skip the
     * message card, the field gap and the 32-pixel preview before testing the "Wyloguj TERAZ"
     * card.
     */
    private boolean clickLogout(int mx, int my, int cx, int cw, int iy) {
        // Pressing the bind card while capture is active sets listening back to -1; otherwise it
        // starts capture with 99.
        int hw=(cw-20)/2;
        // Custom Logout
        if (hit(mx, my, cx+8,iy, hw)) { JalvedexClient.config.logoutEnabled=!JalvedexClient.config.logoutEnabled; JalvedexClient.config.save(); return true; }
        // Bind key
        if (hit(mx, my, cx+hw+16,iy, hw)) { KeybindManager.listening = KeybindManager.listening==99?-1:99; return true; }
        iy+=CARD_H+6+8;
        // message = EditBox
        iy+=CARD_H+6+8 + 32;
        // Wyloguj TERAZ
        if (hit(mx, my, cx+8,iy, cw-16)) { JalvedexClient.logout(); return true; }
        return false;
    }

    private boolean clickAnti(int mx, int my, int cx, int cw, int iy) {
        int ly=ly();
        // +Dodaj button
        if (mx>=cx+cw-74 && mx<cx+cw-10 && my>=ly+56+10 && my<ly+56+26) {
            if (antiField!=null) {
                // Trimmed text is added only if it is non-empty and not already present, and the
                // field is emptied only on success; with no field the click is still consumed.
                String val = antiField.method_1882().trim();
                if (!val.isEmpty() && !AntiKostka.triggers.contains(val)) {
                    AntiKostka.triggers.add(val);
                    antiField.method_1852("");
                }
            }
            return true;
        }
        // 26 pixels for the field row plus an 8-pixel gap, as in catAnti.
        iy+=26+8;
        List<String> trgs = AntiKostka.triggers;
        if (trgs.isEmpty()) iy+=34;
        for (int i=0;i<trgs.size();i++) {
            // Przycisk usuwania
            if (mx>=cx+cw-44 && mx<cx+cw-10 && my>=iy && my<iy+24) {
                // Returns right after removing by index, so the loop never continues with shifted
                // indices.
                AntiKostka.triggers.remove(i); return true;
            }
            iy+=28;
        }
        // zgodne z catAnti: iy+=8 (odstep) + 10 (separator) + 14 (label); przycisk "Wyczyść" nad iy
        iy+=8+10+14;
        // The preceding 8+10+14 reproduces catAnti's gap, separator and label advance, and the
        // clear band is the 14 pixels above that point.
        if (mx>=cx+cw-94 && mx<cx+cw-10 && my>=iy-14 && my<iy) {
            AntiKostka.clearHistory(); return true;
        }
        return false;
    }

    private boolean clickHud(int mx, int my, int cx, int cw, int iy) {
        // The HUD card spans the full width minus the margins.
        if (hit(mx,my, cx+8,iy, cw-16)) {
            JalvedexClient.config.hudEnabled=!JalvedexClient.config.hudEnabled;
            JalvedexClient.config.save(); return true;
        }
        return false;
    }

    private boolean clickEq(int mx, int my, int cx, int cw, int iy) {
        int hw=(cw-20)/2;
        // The save and bind cards for row i sit at the start y plus i*58; the bind card toggles
        // capture for slot i the way the logout bind toggles 99.
        for (int i=0;i<JalvedexClient.equipmentSaver.getMax();i++) {
            if (hit(mx, my, cx+8,iy, hw))     { JalvedexClient.equipmentSaver.save(i); return true; }
            if (hit(mx, my, cx+hw+16,iy, hw)) { KeybindManager.listening = KeybindManager.listening==i?-1:i; return true; }
            iy+=CARD_H+6;
        }
        return false;
    }

    /**
     * Tests a card of width w and fixed height CARD_H, with inclusive top and left edges and
     * exclusive bottom and right edges.
     */
    private boolean hit(int mx,int my,int x,int y,int w) {
        return mx>=x && mx<x+w && my>=y && my<y+CARD_H;
    }
}

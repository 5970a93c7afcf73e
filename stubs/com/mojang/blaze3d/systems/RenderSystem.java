// Stand-in for Blaze3D's RenderSystem, not the game: there is no GPU here, so the render state is not kept.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public final class RenderSystem {
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void setShader(Supplier<?> program) {}
    public static void lineWidth(float width) {}
}

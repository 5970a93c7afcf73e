/*
 * Declares class_1796 as a mixin target but adds no fields, methods or injections.
 */
package com.jalvedex.client.mixin;

import net.minecraft.class_1796;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1796.class)
public class ItemCooldownMixin {
}

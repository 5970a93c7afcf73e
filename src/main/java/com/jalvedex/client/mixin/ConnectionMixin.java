/*
 * Declares class_2535 as a mixin target but adds no fields, methods or injections.
 */
package com.jalvedex.client.mixin;

import net.minecraft.class_2535;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2535.class)
public class ConnectionMixin {
}

/*
 * Declares class_638 as a mixin target but adds no fields, methods or injections.
 */
package com.jalvedex.client.mixin;

import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_638.class)
public class ClientWorldMixin {
}

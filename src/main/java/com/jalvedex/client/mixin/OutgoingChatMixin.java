/*
 * Hooks the head of two outgoing chat methods and cancels the send whenever AntiKostka.check
 * returns true for the text.
 */
package com.jalvedex.client.mixin;

import com.jalvedex.client.antikostka.AntiKostka;

import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class OutgoingChatMixin {
    // sendChatMessage
    @Inject(method = "method_45729", at = @At("HEAD"), cancellable = true)
    private void onChatMessage(String message, CallbackInfo ci) {
        if (AntiKostka.check(message)) ci.cancel();
    }

    // sendChatCommand: gra podaje komende bez "/"
    @Inject(method = "method_45730", at = @At("HEAD"), cancellable = true)
    private void onChatCommand(String command, CallbackInfo ci) {
        // Re-adding the slash lets check see commands in their typed form, e.g. "spawn" is checked
        // as "/spawn".
        if (AntiKostka.check("/" + command)) ci.cancel();
    }
}

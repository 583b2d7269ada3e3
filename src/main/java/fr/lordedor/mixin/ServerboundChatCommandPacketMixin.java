/*
 * Replaces the 256 constant in the command packet's buffer constructor and write method with
 * LimiteChat.LONGUEUR_MAX, so reading and writing both allow commands up to 1000 characters.
 */
package fr.lordedor.mixin;

import net.minecraft.network.protocol.game.ServerboundChatCommandPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(ServerboundChatCommandPacket.class)
public class ServerboundChatCommandPacketMixin {

    @ModifyConstant(method = {"<init>(Lnet/minecraft/network/FriendlyByteBuf;)V", "write"},
                    constant = @Constant(intValue = 256))
    private static int lordedor$longueurMaximale(int valeurOrigine) {
        return LimiteChat.LONGUEUR_MAX;
    }
}

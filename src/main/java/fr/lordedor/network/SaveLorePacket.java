/*
 * Takes edited lore from the client and writes it onto the item in the sender's slot, but only
 * after the slot checks pass. The wire layout is the same as OpenLoreEditorPacket.
 */
package fr.lordedor.network;

import fr.lordedor.lore.LoreHelper;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public record SaveLorePacket(int slot, String lore) {
    private static final int MAX_TEXT_LENGTH = 16384;

    public static void encode(SaveLorePacket packet, FriendlyByteBuf buf) {
        buf.m_130130_(packet.slot);
        buf.m_130072_(packet.lore, MAX_TEXT_LENGTH);
    }

    public static SaveLorePacket decode(FriendlyByteBuf buf) {
        return new SaveLorePacket(buf.m_130242_(), buf.m_130136_(MAX_TEXT_LENGTH));
    }

    public static void handle(SaveLorePacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            // The slot must be 0 to 8 and equal f_35977_ of the player's inventory. Any mismatch
            // drops the request with no message.
            if (packet.slot < 0 || packet.slot > 8 || player.m_150109_().f_35977_ != packet.slot) return;
            ItemStack stack = player.m_150109_().m_8020_(packet.slot);
            // Nothing is saved when m_41619_ returns true for the stack.
            if (stack.m_41619_()) return;
            // LoreHelper.fromEditorText converts the raw editor text before it is stored. The
            // confirmation is sent only after setLore returns.
            LoreHelper.setLore(stack, LoreHelper.fromEditorText(packet.lore));
            player.m_213846_(Component.m_237113_("Lore de l'objet enregistré."));
        });
        ctx.setPacketHandled(true);
    }
}

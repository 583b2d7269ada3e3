/*
 * Sends an inventory slot and its lore text to the client, where LoreEditorScreen opens with them.
 * SaveLorePacket uses the same wire layout to carry the edited text back.
 */
package fr.lordedor.network;

import fr.lordedor.client.LoreEditorScreen;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record OpenLoreEditorPacket(int slot, String lore) {
    /**
     * Matches SaveLorePacket's limit. encode and decode must both use this same value.
     */
    private static final int MAX_TEXT_LENGTH = 16384;

    public static void encode(OpenLoreEditorPacket packet, FriendlyByteBuf buf) {
        buf.m_130130_(packet.slot);
        buf.m_130072_(packet.lore, MAX_TEXT_LENGTH);
    }

    public static OpenLoreEditorPacket decode(FriendlyByteBuf buf) {
        return new OpenLoreEditorPacket(buf.m_130242_(), buf.m_130136_(MAX_TEXT_LENGTH));
    }

    public static void handle(OpenLoreEditorPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The screen opens only on the client side, through DistExecutor, inside the queued task.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> LoreEditorScreen.open(packet.slot, packet.lore)));
        ctx.setPacketHandled(true);
    }
}

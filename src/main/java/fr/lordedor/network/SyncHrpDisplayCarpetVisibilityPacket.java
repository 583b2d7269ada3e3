/*
 * Carries one boolean from server to client. On the client's work queue it is passed to
 * HrpDisplayCarpetVisibility.setAlwaysVisible.
 */
package fr.lordedor.network;

import fr.lordedor.client.HrpDisplayCarpetVisibility;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record SyncHrpDisplayCarpetVisibilityPacket(boolean alwaysVisible) {
    public static void encode(SyncHrpDisplayCarpetVisibilityPacket packet, FriendlyByteBuf buf) {
        buf.writeBoolean(packet.alwaysVisible);
    }

    public static SyncHrpDisplayCarpetVisibilityPacket decode(FriendlyByteBuf buf) {
        return new SyncHrpDisplayCarpetVisibilityPacket(buf.readBoolean());
    }

    public static void handle(SyncHrpDisplayCarpetVisibilityPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Unlike the editor packets, this calls setAlwaysVisible directly in the queued task,
        // without a DistExecutor client check.
        ctx.enqueueWork(() -> HrpDisplayCarpetVisibility.setAlwaysVisible(packet.alwaysVisible));
        ctx.setPacketHandled(true);
    }
}

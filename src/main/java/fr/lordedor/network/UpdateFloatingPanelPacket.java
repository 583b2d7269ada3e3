/*
 * Server-side handler for a client request that edits a floating panel block's text, RGB color,
 * text size and lock state. encode and decode must write and read the fields in the same order,
 * with the text limited to 256. handle runs on the server thread and drops requests that come from
 * too far away or carry an unknown lock code. Only the MJ panel subtype can be locked, and once
 * locked it accepts edits only from a player holding the image editor or the MJ panel item in
 * either hand. An accepted edit is stored in the block entity and a block update is sent.
 */
package fr.lordedor.network;

import fr.lordedor.block.HrpFloatingMjBlockEntity;
import fr.lordedor.block.HrpFloatingPanelBlockEntity;
import fr.lordedor.registry.ModItems;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class UpdateFloatingPanelPacket {

    /** Code d'action du verrouillage : on ne touche pas à l'état actuel. */
    public static final int KEEP_LOCK_STATE = 0;
    /** Code d'action du verrouillage : on verrouille le panneau. */
    public static final int LOCK = 1;
    /** Code d'action du verrouillage : on déverrouille le panneau. */
    public static final int UNLOCK = 2;

    private final BlockPos pos;
    private final String text;
    private final int red;
    private final int green;
    private final int blue;
    private final int textSize;
    /** 0 = ne pas toucher, 1 = verrouiller, 2 = déverrouiller (voir constantes ci-dessus). */
    private final int lockAction;

    /**
     * lockAction is expected to be one of the three codes above, and handle drops any value
     * outside 0 to 2 instead of treating it as KEEP_LOCK_STATE.
     */
    public UpdateFloatingPanelPacket(BlockPos pos, String text, int red, int green, int blue, int textSize, int lockAction) {
        this.pos = pos;
        this.text = text;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.textSize = textSize;
        this.lockAction = lockAction;
    }

    public static void encode(UpdateFloatingPanelPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130072_(packet.text, 256);
        buf.writeInt(packet.red);
        buf.writeInt(packet.green);
        buf.writeInt(packet.blue);
        buf.writeInt(packet.textSize);
        buf.writeInt(packet.lockAction);
    }

    public static UpdateFloatingPanelPacket decode(FriendlyByteBuf buf) {
        // Arguments are evaluated left to right, so the reads follow exactly the order that encode
        // writes, and the text limit must match the 256 used there.
        return new UpdateFloatingPanelPacket(buf.m_130135_(), buf.m_130136_(256), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());
    }

    public static void handle(UpdateFloatingPanelPacket packet, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            // Vérification de distance
            if (player.m_20275_(packet.pos.m_123341_() + 0.5, packet.pos.m_123342_() + 0.5, packet.pos.m_123343_() + 0.5) > 64.0) return;

            BlockEntity be = player.m_9236_().m_7702_(packet.pos);
            if (be instanceof HrpFloatingPanelBlockEntity panel) {
                // This check runs only once the block entity is known to be a panel, and an
                // unknown code drops the whole edit silently, text included.
                if (packet.lockAction < 0 || packet.lockAction > 2) return;
                if (panel instanceof HrpFloatingMjBlockEntity mjPanel) {
                    // Sur un panneau déjà verrouillé, toute modification (texte, couleurs…) n'est acceptée
                    // qu'avec l'éditeur d'image ou un panneau HRP flottant MJ en main.
                    boolean holdingUnlockItem = player.m_21205_().m_150930_(ModItems.IMAGE_PANEL_EDITOR.get())
                            || player.m_21206_().m_150930_(ModItems.IMAGE_PANEL_EDITOR.get())
                            || player.m_21205_().m_150930_(ModItems.HRP_FLOATING_MJ.get())
                            || player.m_21206_().m_150930_(ModItems.HRP_FLOATING_MJ.get());

                    // Anyone in range can lock an unlocked panel. Once it is locked, every request
                    // needs one of the two items in the main or off hand, even a request with
                    // KEEP_LOCK_STATE.
                    if (mjPanel.isLocked() && !holdingUnlockItem) {
                        player.m_213846_(Component.m_237113_("Ce panneau est verrouillé : prenez l'éditeur d'image ou un panneau HRP flottant MJ en main.").m_130940_(ChatFormatting.RED));
                        return;
                    }

                    // Déverrouiller exige également l'un de ces deux items en main.
                    if (packet.lockAction == UNLOCK && !holdingUnlockItem) {
                        // Unlocking an already unlocked panel without the item also ends here,
                        // silently and without applying the text.
                        return;
                    }

                    if (packet.lockAction == LOCK) {
                        mjPanel.setLocked(true);
                    } else if (packet.lockAction == UNLOCK) {
                        mjPanel.setLocked(false);
                    }
                } else {
                    // A plain panel has no lock, so any LOCK or UNLOCK request on it is refused
                    // whole.
                    if (packet.lockAction != KEEP_LOCK_STATE) {
                        return;
                    }
                }

                // The lock change is applied before these edits. For example, LOCK from a player
                // without either item on an unlocked MJ panel both locks it and stores the new
                // text.
                panel.setText(packet.text);
                panel.setColor(packet.red, packet.green, packet.blue);
                panel.setTextSize(packet.textSize);
                // Passes the panel's current block state as both the old and the new state, with
                // flag 2, so the new text and color are pushed without any block change.
                player.m_9236_().m_7260_(packet.pos, panel.m_58900_(), panel.m_58900_(), 2);
            }
        });
        // The packet is marked handled at once, outside the queued task, even when that task later
        // returns early.
        context.setPacketHandled(true);
    }
}

/*
 * Tells the client to open SlateBoardScreen with a text position, face, hand, text and per-line
 * styles. It also holds writeStyles and readStyles, which SaveSlateBoardTextPacket reuses. Both
 * packets therefore share one style encoding: a count followed by one byte per style.
 */
package fr.lordedor.network;

import fr.lordedor.block.SlateLineStyle;
import fr.lordedor.client.SlateBoardScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record OpenSlateBoardEditorPacket(BlockPos textPos, Direction face, InteractionHand hand, String text,
                                         List<SlateLineStyle> styles) {
    /**
     * Field order here must match decode, and the 2048 text limit must match the read side.
     */
    public static void encode(OpenSlateBoardEditorPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.textPos);
        buf.m_130068_(packet.face);
        buf.m_130068_(packet.hand);
        buf.m_130072_(packet.text, 2048);
        writeStyles(buf, packet.styles);
    }

    public static OpenSlateBoardEditorPacket decode(FriendlyByteBuf buf) {
        return new OpenSlateBoardEditorPacket(buf.m_130135_(), buf.m_130066_(Direction.class),
                buf.m_130066_(InteractionHand.class), buf.m_130136_(2048), readStyles(buf));
    }

    public static void handle(OpenSlateBoardEditorPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> SlateBoardScreen.open(packet.textPos, packet.face, packet.hand, packet.text, packet.styles)));
        ctx.setPacketHandled(true);
    }

    /**
     * A null list is written as count 0. Longer lists are cut to their first 2049 entries, the
     * same cap readStyles enforces; for example, 3000 styles send only 2049.
     */
    static void writeStyles(FriendlyByteBuf buf, List<SlateLineStyle> styles) {
        int count = styles == null ? 0 : Math.min(styles.size(), 2049);
        buf.m_130130_(count);
        for (int i = 0; i < count; i++) {
            // Each style's encode result is written as one byte. readStyles reads it back
            // unsigned, giving 0 to 255.
            buf.writeByte(styles.get(i).encode());
        }
    }

    static List<SlateLineStyle> readStyles(FriendlyByteBuf buf) {
        int count = buf.m_130242_();
        // Counts outside 0 to 2049 are rejected before the list is allocated. The exception stops
        // decoding of the packet.
        if (count < 0 || count > 2049) {
            throw new IllegalArgumentException("Invalid slate style count: " + count);
        }
        List<SlateLineStyle> styles = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            styles.add(SlateLineStyle.decode(buf.readUnsignedByte()));
        }
        // Returns an unmodifiable copy, so handlers cannot change the decoded list.
        return List.copyOf(styles);
    }
}

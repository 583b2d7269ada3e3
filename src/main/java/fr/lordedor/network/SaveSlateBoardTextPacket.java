/*
 * Applies chalk writing sent from the slate editor. handle queues save, which checks the sender,
 * the board, the target block and the held chalk, then places, updates or removes a slate text
 * block. SlateTextCost compares the old and new text to get the cost. That cost is checked against
 * the chalk and charged unless the player's f_35937_ flag is set. Styles use the encoding shared
 * with OpenSlateBoardEditorPacket.
 */
package fr.lordedor.network;

import fr.lordedor.block.SlateLineStyle;
import fr.lordedor.block.SlateTextBlock;
import fr.lordedor.block.SlateTextBlockEntity;
import fr.lordedor.block.SlateTextCost;
import fr.lordedor.registry.ModBlocks;
import fr.lordedor.registry.ModItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkEvent;

public record SaveSlateBoardTextPacket(BlockPos textPos, Direction face, InteractionHand hand, String text,
                                       List<SlateLineStyle> styles) {
    public static void encode(SaveSlateBoardTextPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.textPos);
        buf.m_130068_(packet.face);
        buf.m_130068_(packet.hand);
        buf.m_130072_(packet.text, 2048);
        OpenSlateBoardEditorPacket.writeStyles(buf, packet.styles);
    }

    public static SaveSlateBoardTextPacket decode(FriendlyByteBuf buf) {
        return new SaveSlateBoardTextPacket(buf.m_130135_(), buf.m_130066_(Direction.class),
                buf.m_130066_(InteractionHand.class), buf.m_130136_(2048),
                OpenSlateBoardEditorPacket.readStyles(buf));
    }

    public static void handle(SaveSlateBoardTextPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> save(packet, ctx.getSender()));
        ctx.setPacketHandled(true);
    }

    /**
     * Each check either returns silently or sends a message before any change, so a refused
     * request leaves the world and the chalk untouched.
     */
    private static void save(SaveSlateBoardTextPacket packet, ServerPlayer player) {
        if (player == null) return;
        // Uses the same bound of 64 on m_20275_ as ConfigureImagePanelPacket, measured from the
        // text block's centre.
        if (player.m_20275_(packet.textPos.m_123341_() + 0.5, packet.textPos.m_123342_() + 0.5,
                packet.textPos.m_123343_() + 0.5) > 64.0) return;

        // The board position is found by stepping from textPos with face.m_122424_(), and that
        // position must hold SLATE_BOARD.
        BlockPos boardPos = packet.textPos.m_121945_(packet.face.m_122424_());
        if (!player.m_9236_().m_8055_(boardPos).m_60713_(ModBlocks.SLATE_BOARD.get())) return;
        BlockState target = player.m_9236_().m_8055_(packet.textPos);
        // existing means a SLATE_TEXT block is already there with FACING equal to the packet's
        // face. Otherwise the target must pass m_247087_ before a new block can be placed.
        boolean existing = target.m_60713_(ModBlocks.SLATE_TEXT.get()) && target.m_61143_(SlateTextBlock.FACING) == packet.face;
        if (!existing && !target.m_247087_()) return;

        // The chalk comes from the hand named in the packet, and the same hand is passed to the
        // damage callback below.
        ItemStack chalk = player.m_21120_(packet.hand);
        if (!chalk.m_150930_(ModItems.CHALK.get())) {
            player.m_5661_(Component.m_237113_("Vous devez garder la craie en main."), false);
            return;
        }

        // Text is sanitized before the cost is computed, so the charge matches the text actually
        // stored.
        String cleanText = sanitize(packet.text);
        String previousText = "";
        if (existing && player.m_9236_().m_7702_(packet.textPos) instanceof SlateTextBlockEntity slateText) {
            previousText = slateText.getText();
        }
        // The cost is checked before the blank test, so clearing a block still needs enough chalk
        // for the computed cost, yet clearing itself never charges.
        int cost = SlateTextCost.calculate(previousText, cleanText);
        // Remaining uses equal m_41776_ minus m_41773_. For example, 64 and 60 leave 4, so a cost
        // of 5 is refused.
        int remaining = chalk.m_41776_() - chalk.m_41773_();
        if (!player.m_150110_().f_35937_ && cost > remaining) {
            player.m_5661_(Component.m_237113_("Il ne reste pas assez de craie pour écrire ce texte."), false);
            return;
        }

        // Blank text removes an existing block; if there is no block, nothing happens.
        if (cleanText.isBlank()) {
            if (existing) player.m_9236_().m_7471_(packet.textPos, false);
            return;
        }

        // A new text block is placed with FACING set to the packet's face before the block entity
        // is looked up.
        if (!existing) {
            BlockState textState = ModBlocks.SLATE_TEXT.get().m_49966_()
                    .m_61124_(SlateTextBlock.FACING, packet.face);
            player.m_9236_().m_7731_(packet.textPos, textState, 3);
        }
        // If no SlateTextBlockEntity is found, nothing is written, charged or played.
        if (player.m_9236_().m_7702_(packet.textPos) instanceof SlateTextBlockEntity slateText) {
            slateText.setDocument(cleanText, packet.styles);
            player.m_9236_().m_7260_(packet.textPos, slateText.m_58900_(), slateText.m_58900_(), 2);
            // Chalk is damaged only when the f_35937_ flag is off. The sound below plays for any
            // positive cost, whatever that flag says.
            if (!player.m_150110_().f_35937_ && cost > 0) {
                chalk.m_41622_(cost, player, usedPlayer -> usedPlayer.m_21190_(packet.hand));
            }
            if (cost > 0) {
                player.m_9236_().m_5594_(
                        null,
                        boardPos,
                        SoundEvents.f_276592_,
                        SoundSource.BLOCKS,
                        0.28f,
                        1.45f + player.m_9236_().f_46441_.m_188501_() * 0.15f);
            }
        }
    }

    /**
     * Removes every carriage return, then keeps at most the first 2048 characters, and turns null
     * into an empty string. For example, a 2050-character text with two carriage returns ends at
     * 2048 characters and is kept whole.
     */
    static String sanitize(String text) {
        String clean = text == null ? "" : text.replace("\r", "");
        return clean.length() > 2048
                ? clean.substring(0, 2048)
                : clean;
    }
}

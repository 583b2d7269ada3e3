/*
 * Opens the slate text editor for a player who uses chalk on a slate board. The text belongs in
 * the block next to the clicked face: an existing text block there that faces the same way is
 * edited, otherwise that spot must pass m_247087_. Nothing is placed here; the packet carries the
 * position, face, hand, text and line styles to that player.
 */
package fr.lordedor.item;

import fr.lordedor.block.SlateLineStyle;
import fr.lordedor.block.SlateTextBlock;
import fr.lordedor.block.SlateTextBlockEntity;
import fr.lordedor.network.ModNetworking;
import fr.lordedor.network.OpenSlateBoardEditorPacket;
import fr.lordedor.registry.ModBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PacketDistributor;

public final class ChalkItem extends Item {
    public ChalkItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (!context.m_43725_().m_8055_(context.m_8083_()).m_60713_(ModBlocks.SLATE_BOARD.get())) {
            return InteractionResult.PASS;
        }

        Direction face = context.m_43719_();
        BlockPos textPos = context.m_8083_().m_121945_(face);
        BlockState state = context.m_43725_().m_8055_(textPos);
        boolean existing = state.m_60713_(ModBlocks.SLATE_TEXT.get()) && state.m_61143_(SlateTextBlock.FACING) == face;
        // FAIL rather than PASS, because the board was the target but the spot in front of the
        // clicked face is taken.
        if (!existing && !state.m_247087_()) {
            return InteractionResult.FAIL;
        }

        if (!context.m_43725_().f_46443_ && context.m_43723_() instanceof ServerPlayer player) {
            String text = "";
            // A new text starts empty with a single DEFAULT line style. An existing one sends its
            // current text and styles, so the editor opens with them.
            List<SlateLineStyle> lineStyles = List.of(SlateLineStyle.DEFAULT);
            if (existing && context.m_43725_().m_7702_(textPos) instanceof SlateTextBlockEntity entity) {
                text = entity.getText();
                lineStyles = entity.getLineStyles();
            }

            ModNetworking.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new OpenSlateBoardEditorPacket(textPos, face, context.m_43724_(), text, lineStyles)
            );
        }
        return InteractionResult.m_19078_(context.m_43725_().f_46443_);
    }
}

package fr.lordedor.item;

import fr.lordedor.block.SlateTextBlock;
import fr.lordedor.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Brushing a written face of a slate board for BRUSHING_TIME ticks wipes its text, as saving blank
 * text with the chalk does. It costs nothing.
 */
public class SlateBrushItem extends Item {
    private static final String TARGET = "LordedorBrushTarget";
    private static final String FACE = "LordedorBrushFace";
    private static final int BRUSHING_TIME = 40;

    public SlateBrushItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (context.m_43723_() == null || !level.m_8055_(context.m_8083_()).m_60713_(ModBlocks.SLATE_BOARD.get())) {
            return InteractionResult.PASS;
        }
        // As with the chalk, the text lives in the block next to the clicked face. A face with
        // nothing written passes, so no use starts.
        Direction face = context.m_43719_();
        BlockPos textPos = context.m_8083_().m_121945_(face);
        if (!hasText(level, textPos, face)) {
            return InteractionResult.PASS;
        }

        // Kept on the stack, as PlantableGrapeItem keeps its target, for the finish step.
        ItemStack stack = context.m_43722_();
        stack.m_41784_().m_128356_(TARGET, textPos.m_121878_());
        stack.m_41784_().m_128405_(FACE, face.ordinal());
        context.m_43723_().m_6672_(context.m_43724_());
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return BRUSHING_TIME;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BRUSH;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(TARGET)) {
            return stack;
        }
        BlockPos textPos = BlockPos.m_122022_(tag.m_128454_(TARGET));
        int faceIndex = tag.m_128451_(FACE);
        clearTarget(stack);
        if (level.f_46443_ || !(entity instanceof Player player) || faceIndex < 0 || faceIndex >= Direction.values().length) {
            return stack;
        }

        // Rechecked at completion: the text may be gone, or the player out of the chalk's reach
        // (64.0 by m_20275_, as SaveSlateBoardTextPacket allows).
        if (hasText(level, textPos, Direction.values()[faceIndex])
                && player.m_20275_(textPos.m_123341_() + 0.5D, textPos.m_123342_() + 0.5D, textPos.m_123343_() + 0.5D) <= 64.0D) {
            level.m_7471_(textPos, false);
        }
        return stack;
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // A use cut short wipes nothing and forgets its target.
        clearTarget(stack);
    }

    private static boolean hasText(Level level, BlockPos textPos, Direction face) {
        BlockState state = level.m_8055_(textPos);
        return state.m_60713_(ModBlocks.SLATE_TEXT.get()) && state.m_61143_(SlateTextBlock.FACING) == face;
    }

    /**
     * Removes only the brush keys; a tag left empty is removed too.
     */
    private static void clearTarget(ItemStack stack) {
        if (!stack.m_41782_()) {
            return;
        }
        stack.m_41783_().m_128473_(TARGET);
        stack.m_41783_().m_128473_(FACE);
        if (stack.m_41783_().m_128456_()) {
            stack.m_41751_(null);
        }
    }
}

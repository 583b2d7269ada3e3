// Stand-in for Minecraft's BlockItem: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        // The game fills BY_BLOCK when the item is registered, but this stub does it in the
        // constructor, so an unregistered BlockItem enters the map as well.
        f_41373_.put(block, this);
    }

    /** getBlock */
    public Block m_40614_() {
        return block;
    }

    /** getBlockEntityData: the BlockEntityTag compound, or null */
    public static CompoundTag m_186336_(ItemStack stack) {
        return stack.m_41737_("BlockEntityTag");
    }

    /** useOn: places the block */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    /** place: into the clicked spot when replaceable, else next to the clicked face */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) return InteractionResult.FAIL;
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = m_5965_(context);
        // Only the state's survival check runs, so entities in the way do not block placement as
        // they do in the game.
        if (state == null || !state.m_60710_(level, pos)) return InteractionResult.FAIL;
        // No place sound, game event or block setPlacedBy follows, unlike the game.
        level.m_7731_(pos, state, 11);
        ItemStack stack = context.m_43722_();
        CompoundTag data = m_186336_(stack);
        BlockEntity entity = data == null ? null : level.m_7702_(pos);
        if (entity != null) {
            entity.m_142466_(data.m_6426_());
            entity.m_6596_();
        }
        Player player = context.m_43723_();
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /** getPlacementState */
    protected BlockState m_5965_(BlockPlaceContext context) {
        return block.m_5573_(context);
    }
}

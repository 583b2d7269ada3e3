// Stand-in for Minecraft's SignItem: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Places the standing sign on a top or bottom face, the wall sign on a side face. */
public class SignItem extends BlockItem {
    private final Block wallBlock;

    public SignItem(Properties properties, Block standingBlock, Block wallBlock) {
        super(standingBlock, properties);
        this.wallBlock = wallBlock;
        f_41373_.put(wallBlock, this);
    }

    @Override
    protected BlockState m_5965_(BlockPlaceContext context) {
        Direction face = context.m_43719_();
        return face == Direction.UP || face == Direction.DOWN ? super.m_5965_(context) : wallBlock.m_5573_(context);
    }
}

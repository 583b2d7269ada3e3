// Stand-in for Minecraft's BoneMealItem: grows a berry bush on use; no part of the mod.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) {
        super(properties);
    }

    /** useOn: a berry bush below its last age grows one age, and one bone meal is spent. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState state = level.m_8055_(pos);
        if (!(state.m_60734_() instanceof SweetBerryBushBlock) || state.m_61143_(SweetBerryBushBlock.f_57244_) >= 3) return InteractionResult.PASS;
        level.m_7731_(pos, state.m_61124_(SweetBerryBushBlock.f_57244_, state.m_61143_(SweetBerryBushBlock.f_57244_) + 1), 2);
        context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}

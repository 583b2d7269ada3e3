// Stand-in for Minecraft's BlockPlaceContext: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

/** Where a block item places: the clicked spot when replaceable, else next to the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;
    private final BlockPos placePos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_8083_(), context.m_43719_());
        replaceClicked = context.m_43725_().m_8055_(context.m_8083_()).m_247087_();
        placePos = replaceClicked ? context.m_8083_() : context.m_8083_().m_121945_(context.m_43719_());
    }

    @Override
    public BlockPos m_8083_() { return placePos; }
    /** canPlace */
    public boolean m_7059_() { return m_43725_().m_8055_(placePos).m_247087_(); }
}

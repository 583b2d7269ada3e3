// Stand-in for Minecraft's ItemBlockRenderTypes: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The render type set for each block (solid when none is set). */
public class ItemBlockRenderTypes {
    public static final Map<Block, RenderType> BY_BLOCK = new LinkedHashMap<>();
    private static final RenderType SOLID = new RenderType("solid", null);

    public static void setRenderLayer(Block block, RenderType type) {
        BY_BLOCK.put(block, type);
    }

    /** getMovingBlockRenderType */
    public static RenderType m_109284_(BlockState state, boolean fancy) {
        return BY_BLOCK.getOrDefault(state.m_60734_(), SOLID);
    }
}

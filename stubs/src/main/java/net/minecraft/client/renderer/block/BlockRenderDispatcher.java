// Stand-in for Minecraft's BlockRenderDispatcher: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

    /** getBlockModel: an empty model for every state. */
    public BakedModel m_110910_(BlockState state) {
        return BakedModel.EMPTY;
    }

    /** getModelRenderer */
    public ModelBlockRenderer m_110937_() {
        return modelRenderer;
    }
}

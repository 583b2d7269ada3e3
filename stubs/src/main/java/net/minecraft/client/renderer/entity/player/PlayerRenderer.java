// Stand-in for Minecraft's PlayerRenderer: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

/** A player skin's renderer: its model and the layers added to it (kept in `layers`). */
public class PlayerRenderer implements RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public final List<RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>> layers = new ArrayList<>();
    private final PlayerModel<AbstractClientPlayer> model;

    public PlayerRenderer(boolean slim) {
        this.model = new PlayerModel<>(slim);
    }

    @Override
    public PlayerModel<AbstractClientPlayer> m_7200_() {
        return model;
    }

    /** addLayer */
    public boolean m_115326_(RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> layer) {
        return layers.add(layer);
    }

    /** Draws the player: the model draws nothing here, then each layer in the order it was added. */
    public void render(AbstractClientPlayer player, PoseStack pose, MultiBufferSource buffers, int light) {
        for (RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> layer : layers) {
            layer.m_6494_(pose, buffers, light, player, 0f, 0f, 0f, 0f, 0f, 0f);
        }
    }
}

// Stand-in for Forge's EntityRenderersEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    /** Block entity renderers go to BlockEntityRenderers.PROVIDERS. */
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type,
                BlockEntityRendererProvider<T> provider) {
            BlockEntityRenderers.m_173590_(type, provider);
        }
    }

    /** Layers are added to the player renderers by skin (by default Minecraft's "default" and "slim"). */
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, PlayerRenderer> skins;

        public AddLayers(Map<String, PlayerRenderer> skins) {
            this.skins = skins;
        }

        public AddLayers() {
            this(Minecraft.m_91087_().m_91290_().m_114473_());
        }

        public Set<String> getSkins() {
            return skins.keySet();
        }

        /** null for an unknown skin */
        public PlayerRenderer getPlayerSkin(String skinName) {
            return skins.get(skinName);
        }
    }
}

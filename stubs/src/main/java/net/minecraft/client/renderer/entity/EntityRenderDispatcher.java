// Stand-in for Minecraft's EntityRenderDispatcher: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import org.joml.Quaternionf;

/** Holds the camera orientation (settable) and the player renderers by skin ("default", "slim"). */
public class EntityRenderDispatcher {
    public Quaternionf cameraOrientation = new Quaternionf();
    public final Map<String, PlayerRenderer> playerRenderers = new LinkedHashMap<>();

    public EntityRenderDispatcher() {
        playerRenderers.put("default", new PlayerRenderer(false));
        playerRenderers.put("slim", new PlayerRenderer(true));
    }

    /** cameraOrientation */
    public Quaternionf m_253208_() {
        return cameraOrientation;
    }

    /** getSkinMap */
    public Map<String, PlayerRenderer> m_114473_() {
        return playerRenderers;
    }
}

/*
 * Declares three client key mappings and registers them with Forge when RegisterKeyMappingsEvent
 * fires on the mod bus. The class only holds these constants and the handler.
 */
package fr.lordedor.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lordedor", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModKeyMappings {
    /**
     * A holder of static fields and one handler, so it is never instantiated.
     */
    private ModKeyMappings() {
    }

    /**
     * All three mappings start unbound (no default key) in the "lordedor" category. The names are
     * translation keys.
     */
    public static final KeyMapping SHOW_HRP_DISPLAY_CARPETS = new KeyMapping(
            "key.lordedor.show_hrp_display_carpets",
            InputConstants.Type.KEYSYM,
            InputConstants.f_84822_.m_84873_(),
            "key.categories.lordedor"
    );
    public static final KeyMapping TOGGLE_WALKING_MODE = new KeyMapping(
            "key.lordedor.toggle_walking_mode",
            InputConstants.Type.KEYSYM,
            InputConstants.f_84822_.m_84873_(),
            "key.categories.lordedor"
    );
    public static final KeyMapping TOGGLE_AUTO_WALK = new KeyMapping(
            "key.lordedor.toggle_auto_walk",
            InputConstants.Type.KEYSYM,
            InputConstants.f_84822_.m_84873_(),
            "key.categories.lordedor"
    );

    /**
     * The class annotation subscribes this to the mod bus on the client dist only. Each mapping
     * must be passed to register here to show up in the controls list.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(SHOW_HRP_DISPLAY_CARPETS);
        event.register(TOGGLE_WALKING_MODE);
        event.register(TOGGLE_AUTO_WALK);
    }
}

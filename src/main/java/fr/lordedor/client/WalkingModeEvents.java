/*
 * Handles two client-side movement toggles: a walking mode that halves movement input and an
 * auto-walk that pushes the input forward at half speed. The client tick handler reads both key
 * mappings, flips the shared static flags and reports the new state in the action bar. The input
 * handler then reshapes the movement values according to those flags.
 */
package fr.lordedor.client;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lordedor", value = Dist.CLIENT)
public final class WalkingModeEvents {
    private static final float WALKING_FACTOR = 0.5f;

    private static boolean enabled;
    private static boolean autoWalking;

    private WalkingModeEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so each tick is processed once.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null || minecraft.f_91080_ != null) {
            return;
        }

        // The while loop drains every queued press, so two presses in one tick toggle twice.
        while (ModKeyMappings.TOGGLE_WALKING_MODE.m_90859_()) {
            enabled = !enabled;
            minecraft.f_91074_.m_5661_(
                    Component.m_237113_(enabled ? "Mode marche activé" : "Mode marche désactivé"), true);
        }

        while (ModKeyMappings.TOGGLE_AUTO_WALK.m_90859_()) {
            autoWalking = !autoWalking;
            minecraft.f_91074_.m_5661_(
                    Component.m_237113_(autoWalking ? "Marche automatique activée" : "Marche automatique désactivée"),
                    true);
        }

        // While either mode is on, this check runs every tick and the value is forced back to
        // false.
        if ((enabled || autoWalking) && minecraft.f_91074_.m_20142_()) {
            minecraft.f_91074_.m_6858_(false);
        }
    }

    /**
     * Lowest priority makes this handler run after other listeners, so the values it writes are
     * the ones left in the event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onMovementInput(MovementInputUpdateEvent event) {
        // Auto-walk takes precedence; when it is on, the plain walking-mode scaling is skipped.
        if (autoWalking) {
            // Bias the input forward, then normalize to walking speed.
            float strafe = event.getInput().f_108566_;
            float forward = event.getInput().f_108567_ + 1.0f;
            // Examples: no keys gives (0, 1), magnitude 1 and an output of (0, 0.5); strafing
            // alone gives (1, 1), magnitude 1.414 and an output of about (0.354, 0.354).
            float magnitude = (float) Math.sqrt(strafe * strafe + forward * forward);
            if (magnitude > 0.0001f) {
                event.getInput().f_108566_ = strafe / magnitude * WALKING_FACTOR;
                event.getInput().f_108567_ = forward / magnitude * WALKING_FACTOR;
            } else {
                event.getInput().f_108566_ = 0f;
                event.getInput().f_108567_ = WALKING_FACTOR;
            }
        } else if (enabled) {
            event.getInput().f_108566_ *= WALKING_FACTOR;
            event.getInput().f_108567_ *= WALKING_FACTOR;
        }
    }
}

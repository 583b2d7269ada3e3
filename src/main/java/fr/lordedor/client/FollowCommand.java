/*
 * Client command /f toggles automatic following of the entity under the crosshair. targetId is the
 * shared state: startFollowing sets it, and stopFollowing clears it. The movement handler also
 * clears it when the world or player is missing or the target is gone. While a target is set, each
 * movement input update adds steering toward the target to the player's strafe and forward inputs
 * to keep a goal distance, and sets jump when a block is ahead. Status messages go to the action
 * bar.
 */
package fr.lordedor.client;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lordedor", value = Dist.CLIENT)
public final class FollowCommand {
    /**
     * The goal distance is 1.35 plus half of both entities' widths. Within ±SOFT_ZONE of it there
     * is no pull, and beyond that the pull ramps up over PULL_DISTANCE.
     */
    private static final double BASE_FOLLOW_RADIUS = 1.35;
    private static final double SOFT_ZONE = 0.45;
    private static final double PULL_DISTANCE = 1.5;
    /**
     * Stored as a UUID; the entity itself is looked up again on every input update.
     */
    private static UUID targetId;

    private FollowCommand() {
    }

    @SubscribeEvent
    public static void register(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("f")
                .executes(context -> toggleFollowing()));
    }

    private static int toggleFollowing() {
        // A second /f stops following whatever the player is looking at.
        if (targetId != null) return stopFollowing();
        var minecraft = Minecraft.m_91087_();
        // Only an entity hit that is not the player itself starts following.
        if (minecraft.f_91077_ instanceof EntityHitResult hit
                && hit.m_82443_() != minecraft.f_91074_) {
            return startFollowing(hit.m_82443_());
        }
        message("Regardez une entité avant d'utiliser /f.");
        // Returns 0 to report failure when nothing valid is targeted.
        return 0;
    }

    private static int startFollowing(Entity target) {
        targetId = target.m_20148_();
        message("Vous suivez maintenant " + target.m_7755_().getString() + '.');
        return 1;
    }

    private static int stopFollowing() {
        targetId = null;
        message("Suivi arrêté.");
        return 1;
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onMovementInput(MovementInputUpdateEvent event) {
        if (targetId == null) return;
        var minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) {
            targetId = null;
            return;
        }
        var target = findTarget(minecraft);
        if (target == null || !target.m_6084_()) {
            targetId = null;
            message("La cible n'est plus visible : suivi arrêté.");
            return;
        }
        double dx = target.m_20185_() - minecraft.f_91074_.m_20185_();
        double dz = target.m_20189_() - minecraft.f_91074_.m_20189_();
        // Horizontal distance only; height difference is ignored.
        double distance = Math.sqrt(dx * dx + dz * dz);
        double goal = BASE_FOLLOW_RADIUS
                + (minecraft.f_91074_.m_20205_() + target.m_20205_()) * 0.5;
        minecraft.f_91074_.m_6858_(false);
        // Below 0.001 the direction is undefined, so no steering is added.
        if (distance < 0.001) return;
        double toTargetX = dx / distance;
        double toTargetZ = dz / distance;
        // Rotates the unit direction into the player's frame. At yaw 0, a target toward +Z gives
        // forward 1, and a target toward +X gives left 1.
        double yaw = Math.toRadians(minecraft.f_91074_.m_146908_());
        float leftInput = (float) (toTargetX * Math.cos(yaw) + toTargetZ * Math.sin(yaw));
        float forwardInput = (float) (-toTargetX * Math.sin(yaw) + toTargetZ * Math.cos(yaw));
        // With widths of 0.6 the goal is 1.95. At distance 3 the error is 1.05, so the pull is
        // (1.05 - 0.45) / 1.5 = 0.4. At distance 0.5 the error is -1.45, so the pull is -(1.0 /
        // 1.5) = -0.667, clamped to -0.65, which caps backing away.
        double error = distance - goal;
        float pull = 0f;
        if (error > SOFT_ZONE) {
            pull = (float) Mth.m_14008_((error - SOFT_ZONE) / PULL_DISTANCE, 0.0, 1.0);
        } else if (error < -SOFT_ZONE) {
            pull = (float) -Mth.m_14008_((-error - SOFT_ZONE) / PULL_DISTANCE, 0.0, 0.65);
        }
        // Added to the player's own input and clamped to [-1, 1], so manual movement still
        // combines with the steering.
        event.getInput().f_108566_ = Mth.m_14036_(event.getInput().f_108566_
                + leftInput * pull, -1f, 1f);
        event.getInput().f_108567_ = Mth.m_14036_(event.getInput().f_108567_
                + forwardInput * pull, -1f, 1f);
        // Sets the jump input only when the player is on the ground, the pull is toward the target
        // above 0.05, and a block lies ahead.
        if (minecraft.f_91074_.m_20096_() && pull > 0.05f
                && hasSolidObstacleAhead(minecraft, toTargetX, toTargetZ)) {
            event.getInput().f_108572_ = true;
        }
    }

    private static boolean hasSolidObstacleAhead(Minecraft minecraft,
            double directionX, double directionZ) {
        // Tests the block half the player's width plus 0.35 ahead, 0.1 above the feet. It counts
        // as an obstacle when its collision shape is not empty.
        double reach = minecraft.f_91074_.m_20205_() * 0.5 + 0.35;
        var checked = BlockPos.m_274561_(
                minecraft.f_91074_.m_20185_() + directionX * reach,
                minecraft.f_91074_.m_20186_() + 0.1,
                minecraft.f_91074_.m_20189_() + directionZ * reach);
        return !minecraft.f_91073_.m_8055_(checked).m_60812_(minecraft.f_91073_, checked).m_83281_();
    }

    private static Entity findTarget(Minecraft minecraft) {
        // Linear scan of the client's entities on each update.
        for (var entity : minecraft.f_91073_.m_104735_()) {
            if (entity.m_20148_().equals(targetId)) return entity;
        }
        return null;
    }

    private static void message(String text) {
        var minecraft = Minecraft.m_91087_();
        // Does nothing when there is no local player.
        if (minecraft.f_91074_ != null) {
            minecraft.f_91074_.m_5661_(Component.m_237113_(text), true);
        }
    }
}

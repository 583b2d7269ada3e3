// Stand-in for Forge's PlayerInteractEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Cancelable. */
public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private final BlockPos pos;

    /**
     * This stub drops the face, unlike Forge, which keeps it for getFace (null for entity
     * interactions).
     */
    public PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        super(player);
        this.hand = hand;
        this.pos = pos;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public BlockPos getPos() {
        return pos;
    }

    public Level getLevel() {
        return getEntity().m_9236_();
    }

    /**
     * This stub ignores the result, unlike Forge, which stores it as what the cancelled
     * interaction returns.
     */
    public void setCancellationResult(InteractionResult result) {
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    /** Right-click on a player or other entity. */
    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(Player player, InteractionHand hand, Entity target) {
            super(player, hand, target.m_20183_(), null);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }

    /** Right-click on a block face. DENY on useBlock / useItem skips the block's / the item's use. */
    public static class RightClickBlock extends PlayerInteractEvent {
        private Result useBlock = Result.DEFAULT;
        private Result useItem = Result.DEFAULT;

        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, Direction face) {
            super(player, hand, pos, face);
        }

        public Result getUseBlock() {
            return useBlock;
        }

        public Result getUseItem() {
            return useItem;
        }

        public void setUseBlock(Result result) {
            useBlock = result;
        }

        public void setUseItem(Result result) {
            useItem = result;
        }

        @Override
        public void setCanceled(boolean cancel) {
            super.setCanceled(cancel);
            if (cancel) {
                useBlock = Result.DENY;
                useItem = Result.DENY;
            }
        }
    }
}

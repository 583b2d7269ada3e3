// Stand-in for Forge's RenderHighlightEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.client.event;

import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.eventbus.api.Event;

/** Fired before the outline of what the crosshair is on is drawn; cancelling hides it. */
public abstract class RenderHighlightEvent extends Event {
    private final HitResult target;

    protected RenderHighlightEvent(HitResult target) {
        this.target = target;
    }

    public HitResult getTarget() {
        return target;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    public static class Block extends RenderHighlightEvent {
        public Block(BlockHitResult target) {
            super(target);
        }

        @Override
        public BlockHitResult getTarget() {
            return (BlockHitResult) super.getTarget();
        }
    }
}

// Stand-in for Minecraft's GameEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

/** Something vibration listeners could hear; the stand-in has no listeners. */
public class GameEvent {
    public static final GameEvent f_157792_ = new GameEvent("block_change"); // BLOCK_CHANGE

    private final String name;

    public GameEvent(String name) { this.name = name; }

    /** Who caused it and the state involved. */
    public record Context(Entity sourceEntity, BlockState affectedState) {
        public static Context m_223719_(Entity source, BlockState state) { return new Context(source, state); } // of
    }

    @Override public String toString() { return "GameEvent{" + name + "}"; }
}

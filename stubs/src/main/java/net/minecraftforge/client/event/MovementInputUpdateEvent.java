// Stand-in for Forge's MovementInputUpdateEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.client.event;

import net.minecraft.client.player.Input;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/** Fired each tick after the player's movement input is read; listeners may change the input. */
public class MovementInputUpdateEvent extends Event {
    private final Input input;

    public MovementInputUpdateEvent(Player player, Input input) {
        this.input = input;
    }

    public Input getInput() {
        return input;
    }
}

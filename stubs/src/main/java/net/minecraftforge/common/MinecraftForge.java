// Stand-in for Forge's MinecraftForge: the game-wide event bus; no part of the mod.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The FORGE bus: game events (players, ticks, commands, server...). */
    public static final IEventBus EVENT_BUS = new EventBus();
}

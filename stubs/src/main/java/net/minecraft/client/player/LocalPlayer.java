// Stand-in for Minecraft's LocalPlayer: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import java.util.function.BiConsumer;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;

/** The client's own player: its movement input, and messages shown to it. */
public class LocalPlayer extends AbstractClientPlayer {
    /** input */
    public Input f_108618_ = new Input();
    /** Where messages shown to this player go (message, action bar?); prints `[NAME] text` by default. */
    public BiConsumer<Component, Boolean> messageSink = (message, actionBar) -> System.out.println(
            "[" + m_36316_().getName() + (actionBar ? "/bar" : "") + "] " + message.getString());

    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    /** displayClientMessage */
    @Override
    public void m_5661_(Component message, boolean actionBar) {
        messageSink.accept(message, actionBar);
    }
}

// Stand-in for Forge's NetworkHooks: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    /** The extra data written by the last openScreen, kept for the client side to build its menu/screen from. */
    public static FriendlyByteBuf lastOpenData;

    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        openScreen(player, provider, buf -> { });
    }

    /** Writes the extra data, then opens the menu on the player. */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        lastOpenData = buf;
        player.m_5893_(provider);
    }
}

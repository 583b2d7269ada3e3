/*
 * Server command /lordedor Tapis Oui|Non stores a per-player flag in the player's persistent data
 * and sends it to that player's client in a packet. On login the stored flag is sent again. On
 * clone it is copied from the old player to the new one and sent, so it survives respawn. A player
 * who never ran the command reads false, meaning hidden by default.
 */
package fr.lordedor.client;

import com.mojang.brigadier.CommandDispatcher;

import fr.lordedor.network.ModNetworking;
import fr.lordedor.network.SyncHrpDisplayCarpetVisibilityPacket;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "lordedor")
public final class HrpDisplayCarpetCommand {
    private static final String ALWAYS_VISIBLE = "LordedorHrpDisplayCarpetsAlwaysVisible";

    private HrpDisplayCarpetCommand() {
    }

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Adds /lordedor Tapis Oui and /lordedor Tapis Non.
        dispatcher.register(Commands.m_82127_("lordedor")
                .then(Commands.m_82127_("Tapis")
                        .then(Commands.m_82127_("Oui")
                                .executes(context -> setVisibility(
                                        context.getSource().m_81375_(), true)))
                        .then(Commands.m_82127_("Non")
                                .executes(context -> setVisibility(
                                        context.getSource().m_81375_(), false)))));
    }

    private static int setVisibility(ServerPlayer player, boolean visible) {
        // The flag is stored before sending, so the next login sends the same value.
        player.getPersistentData().m_128379_(ALWAYS_VISIBLE, visible);
        sync(player, visible);
        player.m_213846_(Component.m_237113_(visible
                ? "Les textures des tapis HRP sont maintenant toujours visibles."
                : "Les textures des tapis HRP sont maintenant masquées par défaut."));
        return 1;
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            sync(player, isAlwaysVisible(player));
        }
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        if (event.getEntity() instanceof ServerPlayer newPlayer) {
            // Copies the flag from the original player into the new player's data, so later logins
            // read the same value.
            boolean visible = event.getOriginal()
                    .getPersistentData().m_128471_(ALWAYS_VISIBLE);
            newPlayer.getPersistentData().m_128379_(ALWAYS_VISIBLE, visible);
            sync(newPlayer, visible);
        }
    }

    private static boolean isAlwaysVisible(ServerPlayer player) {
        return player.getPersistentData().m_128471_(ALWAYS_VISIBLE);
    }

    private static void sync(ServerPlayer player, boolean visible) {
        // The packet goes only to this player's client.
        ModNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new SyncHrpDisplayCarpetVisibilityPacket(visible));
    }
}

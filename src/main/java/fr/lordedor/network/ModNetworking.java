/*
 * Creates the mod's one SimpleChannel and registers each packet class on it. Ids are taken from
 * packetId in the order register calls registerMessage, so client and server must share both
 * PROTOCOL_VERSION and this registration order.
 */
package fr.lordedor.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    /**
     * Both acceptance predicates compare against this exact string, so a peer reporting any other
     * version is refused. Any change to a packet's wire layout calls for a new value here.
     */
    private static final String PROTOCOL_VERSION = "6";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("lordedor", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version));

    /**
     * Starts at 0 and grows once per registration, so the seven messages get ids 0 to 6 in listing
     * order.
     */
    private static int packetId = 0;

    public static void register() {
        // The first two messages pass no direction. Each later one is restricted to PLAY_TO_CLIENT
        // or PLAY_TO_SERVER.
        CHANNEL.registerMessage(packetId++, UpdateFloatingPanelPacket.class,
                UpdateFloatingPanelPacket::encode,
                UpdateFloatingPanelPacket::decode,
                UpdateFloatingPanelPacket::handle);
        CHANNEL.registerMessage(packetId++, ConfigureImagePanelPacket.class,
                ConfigureImagePanelPacket::encode,
                ConfigureImagePanelPacket::decode,
                ConfigureImagePanelPacket::handle);
        // Inserting a message above any existing one shifts every later id, so new messages belong
        // at the end of register.
        CHANNEL.registerMessage(packetId++, OpenLoreEditorPacket.class,
                OpenLoreEditorPacket::encode,
                OpenLoreEditorPacket::decode,
                OpenLoreEditorPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, SaveLorePacket.class,
                SaveLorePacket::encode,
                SaveLorePacket::decode,
                SaveLorePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(packetId++, SyncHrpDisplayCarpetVisibilityPacket.class,
                SyncHrpDisplayCarpetVisibilityPacket::encode,
                SyncHrpDisplayCarpetVisibilityPacket::decode,
                SyncHrpDisplayCarpetVisibilityPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, OpenSlateBoardEditorPacket.class,
                OpenSlateBoardEditorPacket::encode,
                OpenSlateBoardEditorPacket::decode,
                OpenSlateBoardEditorPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        CHANNEL.registerMessage(packetId++, SaveSlateBoardTextPacket.class,
                SaveSlateBoardTextPacket::encode,
                SaveSlateBoardTextPacket::decode,
                SaveSlateBoardTextPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }
}

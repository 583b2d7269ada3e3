// Stand-in for Forge's SimpleChannel: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Messages are encoded to bytes, decoded again and handled at once, in this process. */
public class SimpleChannel {
    /** Launcher hook: the server player of this process's client (sender of sendToServer;
     *  messages sent to other players are dropped). When it answers null, messages to any player are handled. */
    public static Supplier<ServerPlayer> localPlayer = () -> null;

    private record Codec<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                            Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                            Optional<NetworkDirection> direction) {
    }

    private final ResourceLocation name;
    private final List<Codec<?>> codecs = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                                    Optional<NetworkDirection> direction) {
        if (index < 0 || index > 255) throw new IllegalArgumentException("Message index out of range: " + index);
        for (Codec<?> c : codecs) {
            if (c.index == index || c.type == type) throw new IllegalArgumentException("Message registered twice: " + type);
        }
        codecs.add(new Codec<>(index, type, encoder, decoder, handler, direction));
    }

    public <M> void sendToServer(M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, localPlayer.get());
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer local = localPlayer.get();
        for (ServerPlayer player : target.players()) {
            if (local == null || local == player) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Codec<M> codec = (Codec<M>) codecs.stream().filter(c -> c.type == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message on " + name + ": " + message.getClass()));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(codec.index);
        codec.encoder.accept(message, buf);
        // Receiving side: read the index back, decode and handle.
        int index = buf.readUnsignedByte();
        Codec<M> received = (Codec<M>) codecs.stream().filter(c -> c.index == index).findFirst().orElseThrow();
        if (received.direction.isPresent() && received.direction.get() != direction) {
            System.err.println("[" + name + "] dropped " + received.type.getSimpleName() + ": wrong direction " + direction);
            return;
        }
        M decoded = received.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        // The handler runs on the calling thread before sendToServer or send returns, unlike
        // Forge, which hands the bytes to a connection and handles the message later on the
        // receiving side's network thread.
        received.handler.accept(decoded, () -> context);
    }
}

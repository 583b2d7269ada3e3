/*
 * Carries a client's image panel settings to the server. There, handle checks the sender, the
 * panel, the tool rule and the URL before writing the values into the panel's block entity. encode
 * and decode must keep one field order: position, the URL of at most 2048 characters, eight
 * floats, the aspect flag, then the lock action. The handler returns at the first failed check, so
 * a refused request leaves the panel unchanged. Numbers are bounded by safeClamp before any setter
 * runs, and sync is called once after all setters.
 */
package fr.lordedor.network;

import com.mojang.logging.LogUtils;

import fr.lordedor.block.ImagePanelBlockEntity;
import fr.lordedor.block.ImagePanelMjBlockEntity;
import fr.lordedor.registry.ModItems;
import fr.lordedor.security.ImageUrlPolicy;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.slf4j.Logger;

/**
 * Applies editor settings to an image panel.
 */
public class ConfigureImagePanelPacket {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Values for lockAction: LOCK and UNLOCK set the lock state, while KEEP_LOCK_STATE leaves it
     * alone. Any other number also leaves it alone, because handle only tests for LOCK and UNLOCK.
     */
    public static final int KEEP_LOCK_STATE = 0;
    public static final int LOCK = 1;
    public static final int UNLOCK = 2;

    private final BlockPos pos;
    private final String imageUrl;
    private final float width;
    private final float height;
    private final float rotationX;
    private final float rotationY;
    private final float rotationZ;
    private final float offsetX;
    private final float offsetY;
    private final float offsetZ;
    private final boolean keepAspectRatio;
    private final int lockAction;

    public ConfigureImagePanelPacket(BlockPos pos, String imageUrl, float width, float height,
                                     float rotationX, float rotationY, float rotationZ,
                                     float offsetX, float offsetY, float offsetZ,
                                     boolean keepAspectRatio, int lockAction) {
        this.pos = pos;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.keepAspectRatio = keepAspectRatio;
        this.lockAction = lockAction;
    }

    /**
     * Writes the fields in the exact order decode reads them. The URL limit of 2048 matches the
     * read limit, so changing either side alone breaks the wire format.
     */
    public static void encode(ConfigureImagePanelPacket packet, FriendlyByteBuf buf) {
        buf.m_130064_(packet.pos);
        buf.m_130072_(packet.imageUrl, 2048);
        buf.writeFloat(packet.width);
        buf.writeFloat(packet.height);
        buf.writeFloat(packet.rotationX);
        buf.writeFloat(packet.rotationY);
        buf.writeFloat(packet.rotationZ);
        buf.writeFloat(packet.offsetX);
        buf.writeFloat(packet.offsetY);
        buf.writeFloat(packet.offsetZ);
        buf.writeBoolean(packet.keepAspectRatio);
        buf.writeInt(packet.lockAction);
    }

    /**
     * Argument order must follow the constructor's parameter order, since each read takes the next
     * value from the buffer.
     */
    public static ConfigureImagePanelPacket decode(FriendlyByteBuf buf) {
        return new ConfigureImagePanelPacket(
                buf.m_130135_(),
                buf.m_130136_(2048),
                buf.readFloat(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readBoolean(),
                buf.readInt());
    }

    public static void handle(ConfigureImagePanelPacket packet, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // All checks and edits run inside the queued task. The packet is marked handled right
        // after queueing, before that task runs.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            // Returns when m_20275_ for the block centre (each coordinate plus 0.5) is above 64.
            if (player.m_20275_(packet.pos.m_123341_() + 0.5, packet.pos.m_123342_() + 0.5,
                    packet.pos.m_123343_() + 0.5) > 64) return;
            // This test also matches ImagePanelMjBlockEntity, which the next checks treat as a
            // subtype of ImagePanelBlockEntity.
            if (!(player.m_9236_().m_7702_(packet.pos) instanceof ImagePanelBlockEntity panel)) return;

            // The editor tool counts when it is in either of the two held stacks tested here.
            boolean holdingEditorTool = player.m_21205_().m_150930_(ModItems.IMAGE_PANEL_EDITOR.get())
                    || player.m_21206_().m_150930_(ModItems.IMAGE_PANEL_EDITOR.get());
            // MJ panels need the tool even when unlocked. Locked panels of any kind need it too.
            if (panel instanceof ImagePanelMjBlockEntity && !holdingEditorTool) {
                player.m_213846_(Component.m_237113_("L'Image Panel MJ exige l'outil d'édition.")
                        .m_130940_(ChatFormatting.RED));
                return;
            }
            if (panel.isLocked() && !holdingEditorTool) {
                player.m_213846_(Component.m_237113_("Ce panneau est verrouille : il faut l'outil d'edition.")
                        .m_130940_(ChatFormatting.RED));
                return;
            }

            // Without the tool, an UNLOCK request is dropped silently and no other setting is
            // applied. LOCK needs no tool.
            if (packet.lockAction == UNLOCK && !holdingEditorTool) return;

            // The URL is trimmed before the policy check, and the trimmed form is what gets stored
            // and logged.
            String url = packet.imageUrl.trim();
            ImageUrlPolicy.Resultat controle = ImageUrlPolicy.verifier(url);
            if (!controle.autorise()) {
                player.m_213846_(Component.m_237113_("Image refusee : " + controle.raison())
                        .m_130940_(ChatFormatting.RED));
                LOGGER.info("[image] {} : adresse refusee en {} {} {} ({})", player.m_36316_().getName(),
                        packet.pos.m_123341_(), packet.pos.m_123342_(), packet.pos.m_123343_(), controle.raison());
                return;
            }
            LOGGER.info("[image] {} a defini {} en {} {} {}", player.m_36316_().getName(), url,
                    packet.pos.m_123341_(), packet.pos.m_123342_(), packet.pos.m_123343_());
            // Values are clamped into range, and NaN or infinity becomes the fallback. For
            // example, width 20 becomes 16, width NaN becomes 1, and offsetY -9.5 becomes -8.
            float width = safeClamp(packet.width, 0.05f, 16f, 1f);
            float height = safeClamp(packet.height, 0.05f, 16f, 1f);
            float rotationX = safeClamp(packet.rotationX, -180f, 180f, 0f);
            float rotationY = safeClamp(packet.rotationY, -180f, 180f, 0f);
            float rotationZ = safeClamp(packet.rotationZ, -180f, 180f, 0f);
            float offsetX = safeClamp(packet.offsetX, -8f, 8f, 0f);
            float offsetY = safeClamp(packet.offsetY, -8f, 8f, 0f);
            float offsetZ = safeClamp(packet.offsetZ, -8f, 8f, 0f);

            panel.setImageUrl(url);
            panel.setSize(width, height);
            panel.setRotation(rotationX, rotationY, rotationZ);
            panel.setOffset(offsetX, offsetY, offsetZ);
            panel.setKeepAspectRatio(packet.keepAspectRatio);
            // Lock changes are applied last among the setters. KEEP_LOCK_STATE and unknown values
            // fall through both tests.
            if (packet.lockAction == LOCK) panel.setLocked(true);
            if (packet.lockAction == UNLOCK) panel.setLocked(false);
            panel.sync();
        });
        ctx.setPacketHandled(true);
    }

    /**
     * Returns fallback for NaN or infinite input; otherwise returns value bounded to [minimum,
     * maximum]. It relies on minimum being at most maximum, which holds for every call in handle.
     */
    private static float safeClamp(float value, float minimum, float maximum, float fallback) {
        if (!Float.isFinite(value)) return fallback;
        return Math.max(minimum, Math.min(maximum, value));
    }

}

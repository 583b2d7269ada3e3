/*
 * Registers /custom, which writes an image link, a size, a display type and a position into the
 * tag of the item in the main hand. The command tree leads to configure, which checks the held
 * item, the type and the link before writing the four values. It returns 1 on success, or 0 with a
 * chat message when it refuses.
 */
package fr.lordedor.item;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import fr.lordedor.registry.ModItems;

import java.net.URI;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lordedor")
public final class CustomImageCommand {
    private CustomImageCommand() {
    }

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Form: /custom <image> <taille 10-300>, optionally followed by SWORD, SHIELD or SPEAR and
        // a position from 0 to 100; without a type, NONE and DEFAULT_POSITION are stored. The
        // command is gated by m_6761_(2). A link contains ':' and '/', which string() only accepts
        // inside quotes.
        dispatcher.register(Commands.m_82127_("custom")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("image", StringArgumentType.string())
                        .then(Commands.m_82129_("taille", IntegerArgumentType.integer(10, 300))
                                .executes(context -> configure(context.getSource().m_81375_(), StringArgumentType.getString(context, "image"), IntegerArgumentType.getInteger(context, "taille"), CustomImageItem.DisplayType.NONE, CustomImageItem.DEFAULT_POSITION))
                                .then(typeArgument("SWORD"))
                                .then(typeArgument("SHIELD"))
                                .then(typeArgument("SPEAR")))));
    }

    /**
     * The literal text is also passed to valueOf, so each literal must match a DisplayType
     * constant name exactly.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> typeArgument(String type) {
        return Commands.m_82127_(type)
                .then(Commands.m_82129_("position", IntegerArgumentType.integer(0, 100))
                        .executes(context -> configure(
                                context.getSource().m_81375_(),
                                StringArgumentType.getString(context, "image"),
                                IntegerArgumentType.getInteger(context, "taille"),
                                CustomImageItem.DisplayType.valueOf(type),
                                IntegerArgumentType.getInteger(context, "position")
                        )));
    }

    private static int configure(ServerPlayer player, String rawUrl, int size, CustomImageItem.DisplayType type, int position) {
        ItemStack mainHand = player.m_21205_();
        boolean staff = mainHand.m_150930_(ModItems.WALKING_STICK.get());
        if (!mainHand.m_150930_(ModItems.CUSTOM_ITEM.get()) && !staff) {
            player.m_213846_(Component.m_237113_("Vous devez tenir un Item Custom ou un bâton de marche dans votre main principale."));
            return 0;
        }
        // A walking stick only accepts SPEAR, so the plain form, which uses NONE, is refused for
        // it too.
        if (staff && type != CustomImageItem.DisplayType.SPEAR) {
            player.m_213846_(Component.m_237113_("C'est un bâton de marche, pas une épée, et encore moins un bouclier !"));
            return 0;
        }

        // Spaces around the link are trimmed before the check, and the trimmed link is what gets
        // stored.
        String url = rawUrl.trim();
        if (!isValidImageUrl(url)) {
            player.m_213846_(Component.m_237113_("Le lien doit être une adresse HTTP ou HTTPS valide."));
            return 0;
        }

        mainHand.m_41784_().m_128359_(CustomImageItem.IMAGE_URL_TAG, url);
        mainHand.m_41784_().m_128405_(CustomImageItem.SIZE_TAG, size);
        mainHand.m_41784_().m_128359_(CustomImageItem.TYPE_TAG, type.name());
        mainHand.m_41784_().m_128405_(CustomImageItem.POSITION_TAG, position);
        player.m_150109_().m_6596_();
        String typeText = type == CustomImageItem.DisplayType.NONE ? "sans positionnement spécial" : type.name() + ", position : " + position + " %";
        String itemLabel = staff ? "Bâton de marche" : "Item Custom";
        player.m_213846_(Component.m_237113_(itemLabel + " modifié — taille : " + size + " %, " + typeText + "."));
        return 1;
    }

    private static boolean isValidImageUrl(String value) {
        try {
            URI uri = new URI(value);
            String scheme = uri.getScheme();
            // Both a scheme and a host are required: a value without a scheme, such as a bare
            // path, has a null scheme and fails, and any parse error also gives false.
            return uri.getHost() != null && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
        } catch (Exception ignored) {
            return false;
        }
    }
}

/*
 * Registers the /lore command tree and routes each subcommand to a handler that works on the stack
 * in the sender's main hand. Every handler first gets that stack through heldItem; if it is empty,
 * the handler returns 0 through fail, and otherwise it hands the lore or name work to LoreHelper
 * and returns 1. copy and paste share state only through a list kept under CLIPBOARD in the
 * player's persistent data, so a paste needs an earlier copy. edit leaves the item unchanged and
 * sends the selected slot plus the lore as editor text to that player in an OpenLoreEditorPacket.
 */
package fr.lordedor.lore;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import fr.lordedor.network.ModNetworking;
import fr.lordedor.network.OpenLoreEditorPacket;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "lordedor")
public final class LoreCommand {

    /**
     * Key in the player's persistent data, not on any item, so lore copied from one item can be
     * pasted onto a different one.
     */
    private static final String CLIPBOARD = "LordedorLoreClipboard";

    private LoreCommand() {
    }

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The integer argument type itself bounds line numbers to 1..LoreHelper.MAX_LINES, so
        // setLine never receives 0 or a value above the cap; greedyString takes the rest of the
        // input, spaces included.
        dispatcher.register(Commands.m_82127_("lore")
                .then(Commands.m_82127_("line")
                        .then(Commands.m_82129_("number", IntegerArgumentType.integer(1, LoreHelper.MAX_LINES))
                                .then(Commands.m_82129_("text", StringArgumentType.greedyString())
                                        .executes(context -> setLine(
                                                context.getSource().m_81375_(),
                                                IntegerArgumentType.getInteger(context, "number"),
                                                StringArgumentType.getString(context, "text"))))))

                .then(Commands.m_82127_("copy")
                        .executes(context -> copy(context.getSource().m_81375_())))

                .then(Commands.m_82127_("paste")
                        .executes(context -> paste(context.getSource().m_81375_())))

                .then(Commands.m_82127_("edit")
                        .executes(context -> edit(context.getSource().m_81375_())))

                .then(Commands.m_82127_("name")
                        .then(Commands.m_82129_("name", StringArgumentType.greedyString())
                                .executes(context -> setName(
                                        context.getSource().m_81375_(),
                                        StringArgumentType.getString(context, "name"))))));
    }

    private static int setLine(ServerPlayer player, int line, String text) {
        ItemStack stack = heldItem(player);
        if (stack.m_41619_()) {
            return fail(player);
        }

        LoreHelper.setLine(stack, line, LoreHelper.stripOptionalQuotes(text));
        player.m_213846_(Component.m_237113_("Ligne " + line + " du lore modifiée."));
        return 1;
    }

    private static int copy(ServerPlayer player) {
        ItemStack stack = heldItem(player);
        if (stack.m_41619_()) {
            return fail(player);
        }

        CompoundTag data = player.getPersistentData();
        // An item without lore stores an empty list here, and a later paste of it removes the
        // target's lore through setLore.
        data.m_128365_(CLIPBOARD, LoreHelper.getLore(stack));
        player.m_213846_(Component.m_237113_("Lore copié dans votre presse-papier Lordedor."));
        return 1;
    }

    private static int paste(ServerPlayer player) {
        ItemStack stack = heldItem(player);
        if (stack.m_41619_()) {
            return fail(player);
        }

        CompoundTag data = player.getPersistentData();
        // Only a list tag under the key counts as clipboard content; without an earlier copy the
        // player is told it is empty and the command returns 0.
        if (!data.m_128425_(CLIPBOARD, Tag.TAG_LIST)) {
            player.m_213846_(Component.m_237113_("Votre presse-papier de lore est vide."));
            return 0;
        }

        ListTag clipboard = data.m_128437_(CLIPBOARD, Tag.TAG_STRING);
        LoreHelper.setLore(stack, clipboard);
        player.m_213846_(Component.m_237113_("Lore collé sur l'objet tenu."));
        return 1;
    }

    private static int edit(ServerPlayer player) {
        ItemStack stack = heldItem(player);
        if (stack.m_41619_()) {
            return fail(player);
        }

        // The selected hotbar index travels with the editor text, so the packet names the slot the
        // lore was read from.
        int slot = player.m_150109_().f_35977_;
        ModNetworking.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new OpenLoreEditorPacket(slot, LoreHelper.toEditorText(stack)));
        return 1;
    }

    private static int setName(ServerPlayer player, String name) {
        ItemStack stack = heldItem(player);
        if (stack.m_41619_()) {
            return fail(player);
        }

        // Gets the same quote stripping and & / § parsing as lore lines, but no limitLine, so
        // names have no length cap here.
        stack.m_41714_(LoreHelper.parseLegacy(LoreHelper.stripOptionalQuotes(name)));
        player.m_213846_(Component.m_237113_("Nom de l'objet modifié."));
        return 1;
    }

    private static ItemStack heldItem(ServerPlayer player) {
        return player.m_21205_();
    }

    /**
     * Sends the message and returns 0, the failure result every handler uses for an empty main
     * hand.
     */
    private static int fail(ServerPlayer player) {
        player.m_213846_(Component.m_237113_("Vous devez tenir un objet dans votre main principale."));
        return 0;
    }
}

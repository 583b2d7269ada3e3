// Stand-in for Minecraft's CommandSourceStack: who runs a command, at which level, and where replies go; no part of the mod.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Unlike Minecraft, m_288197_ ignores broadcastToAdmins and always hands the message to this
 * source's own output, relaying nothing to operators and having no silent mode.
 */
public class CommandSourceStack implements SharedSuggestionProvider {
    private final MinecraftServer server;
    private final Entity entity;
    private final int permissionLevel;
    private final Consumer<Component> output;

    public CommandSourceStack(MinecraftServer server, Entity entity, int permissionLevel, Consumer<Component> output) {
        this.server = server;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    /** hasPermission */
    @Override
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /** getServer */
    public MinecraftServer m_81377_() { return server; }
    /** getPlayer: null when no player runs the command. */
    public ServerPlayer m_230896_() { return entity instanceof ServerPlayer player ? player : null; }

    /** getPlayerOrException */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        ServerPlayer player = m_230896_();
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) { output.accept(message.get()); }
    /** sendFailure */
    public void m_81352_(Component message) { output.accept(message); }
}

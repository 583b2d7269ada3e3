// Stand-in for Minecraft's EntityArgument: a player named by name or @s; no part of the mod.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    /** player */
    public static EntityArgument m_91466_() { return new EntityArgument(); }

    /** getPlayer */
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        // In this stub @p gives the source's own player just as @s does, unlike Minecraft, where
        // @p selects the nearest player.
        ServerPlayer player = selector.equals("@s") || selector.equals("@p") ? source.m_230896_()
            : source.m_81377_().m_6846_().m_11255_(selector);
        if (player == null) throw new CommandSyntaxException("No player was found");
        return player;
    }

    @Override
    public String parse(StringReader reader) {
        return reader.readUnquotedString();
    }
}

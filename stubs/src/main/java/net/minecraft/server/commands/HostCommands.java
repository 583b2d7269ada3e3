// Stand-in for the game's own commands the jobs need: /op, /deop, /whitelist, /give (an item's tag in braces too), /kill, /summon (tnt too), /setblock, /effect, /tp; no part of the mod.
package net.minecraft.server.commands;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Registers the host commands on a Brigadier dispatcher, each tree gated by the source's
 * permission level. Every tree ends in a static handler that reads its arguments, acts through the
 * server, the player list or a level, sends feedback to the source and returns the command's
 * result count. For /give, readCompound, readValue and expect form a small recursive parser that
 * reads the tag text following the item id.
 */
public final class HostCommands {
    private HostCommands() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> d) {
        d.register(Commands.m_82127_("op").requires(s -> s.m_6761_(3))
            .then(Commands.m_82129_("targets", StringArgumentType.word()).executes(c -> op(c, true))));
        d.register(Commands.m_82127_("deop").requires(s -> s.m_6761_(3))
            .then(Commands.m_82129_("targets", StringArgumentType.word()).executes(c -> op(c, false))));
        d.register(Commands.m_82127_("whitelist").requires(s -> s.m_6761_(3))
            .then(Commands.m_82127_("add").then(Commands.m_82129_("targets", StringArgumentType.word()).executes(c -> whitelist(c, true))))
            .then(Commands.m_82127_("remove").then(Commands.m_82129_("targets", StringArgumentType.word()).executes(c -> whitelist(c, false))))
            .then(Commands.m_82127_("list").executes(HostCommands::whitelistList)));
        d.register(Commands.m_82127_("give").requires(s -> s.m_6761_(2))
            .then(Commands.m_82129_("targets", EntityArgument.m_91466_())
                .then(Commands.m_82129_("item", StringArgumentType.word()).executes(c -> give(c, 1))
                    .then(Commands.m_82129_("count", IntegerArgumentType.integer(1)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));
        d.register(Commands.m_82127_("kill").requires(s -> s.m_6761_(2))
            .executes(c -> kill(c.getSource(), c.getSource().m_81375_()))
            .then(Commands.m_82129_("targets", EntityArgument.m_91466_()).executes(c -> kill(c.getSource(), EntityArgument.m_91474_(c, "targets")))));
        d.register(Commands.m_82127_("setblock").requires(s -> s.m_6761_(2))
            .then(Commands.m_82129_("x", IntegerArgumentType.integer()).then(Commands.m_82129_("y", IntegerArgumentType.integer())
                .then(Commands.m_82129_("z", IntegerArgumentType.integer()).then(Commands.m_82129_("block", StringArgumentType.word()).executes(HostCommands::setblock))))));
        d.register(Commands.m_82127_("effect").requires(s -> s.m_6761_(2))
            .then(Commands.m_82127_("give").then(Commands.m_82129_("targets", EntityArgument.m_91466_())
                .then(Commands.m_82129_("effect", StringArgumentType.word()).executes(c -> effect(c, 30, 0))
                    .then(Commands.m_82129_("seconds", IntegerArgumentType.integer(1, 1000000)).executes(c -> effect(c, IntegerArgumentType.getInteger(c, "seconds"), 0))
                        .then(Commands.m_82129_("amplifier", IntegerArgumentType.integer(0, 255))
                            .executes(c -> effect(c, IntegerArgumentType.getInteger(c, "seconds"), IntegerArgumentType.getInteger(c, "amplifier"))))))))
            .then(Commands.m_82127_("clear").then(Commands.m_82129_("targets", EntityArgument.m_91466_()).executes(HostCommands::clearEffects))));
        d.register(Commands.m_82127_("summon").requires(s -> s.m_6761_(2))
            .then(Commands.m_82129_("entity", StringArgumentType.word()).executes(c -> summon(c, c.getSource().m_81375_().m_20182_()))
                .then(Commands.m_82129_("x", IntegerArgumentType.integer()).then(Commands.m_82129_("y", IntegerArgumentType.integer())
                    .then(Commands.m_82129_("z", IntegerArgumentType.integer()).executes(c -> summon(c, new Vec3(IntegerArgumentType.getInteger(c, "x") + 0.5,
                        IntegerArgumentType.getInteger(c, "y"), IntegerArgumentType.getInteger(c, "z") + 0.5))))))));
        d.register(Commands.m_82127_("tp").requires(s -> s.m_6761_(2))
            .then(Commands.m_82129_("targets", EntityArgument.m_91466_()).then(Commands.m_82129_("x", IntegerArgumentType.integer())
                .then(Commands.m_82129_("y", IntegerArgumentType.integer()).then(Commands.m_82129_("z", IntegerArgumentType.integer()).executes(HostCommands::tp))))));
    }

    /** A player moves in its level; whole coordinates are centred on their block. */
    private static int tp(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.m_91474_(c, "targets");
        double x = IntegerArgumentType.getInteger(c, "x") + 0.5, y = IntegerArgumentType.getInteger(c, "y"), z = IntegerArgumentType.getInteger(c, "z") + 0.5;
        player.m_8999_(player.m_284127_(), x, y, z, player.m_146908_(), player.m_146909_());
        c.getSource().m_288197_(() -> Component.m_237113_("Teleported " + player.m_36316_().getName() + " to " + x + ", " + y + ", " + z), true);
        return 1;
    }

    private static int setblock(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        String id = StringArgumentType.getString(c, "block");
        ResourceLocation key = ResourceLocation.m_135820_(id);
        if (key == null || !BuiltInRegistries.f_256975_.m_7804_(key)) throw new CommandSyntaxException("Unknown block type '" + id + "'");
        BlockPos pos = new BlockPos(IntegerArgumentType.getInteger(c, "x"), IntegerArgumentType.getInteger(c, "y"), IntegerArgumentType.getInteger(c, "z"));
        Level level = c.getSource().m_230896_() != null ? c.getSource().m_230896_().m_9236_() : c.getSource().m_81377_().m_129783_();
        // Unlike the game's /setblock, which takes a full block state and fails when nothing
        // changes, this places the block's default state with flag 3 and always reports success.
        level.m_7731_(pos, BuiltInRegistries.f_256975_.m_7745_(key).m_49966_(), 3);
        c.getSource().m_288197_(() -> Component.m_237113_("Changed the block at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()), true);
        return 1;
    }

    /**
     * Unlike the game's /op and /deop, which fail when the player already has or already lacks
     * operator status, this always reports success and returns 1.
     */
    private static int op(CommandContext<CommandSourceStack> c, boolean add) {
        MinecraftServer server = c.getSource().m_81377_();
        GameProfile profile = server.profileOf(StringArgumentType.getString(c, "targets"));
        server.m_6846_().op(profile, add);
        c.getSource().m_288197_(() -> Component.m_237113_((add ? "Made " + profile.getName() + " a server operator" : "Made " + profile.getName() + " no longer a server operator")), true);
        return 1;
    }

    private static int whitelist(CommandContext<CommandSourceStack> c, boolean add) {
        MinecraftServer server = c.getSource().m_81377_();
        String name = StringArgumentType.getString(c, "targets");
        boolean listed = java.util.Arrays.stream(server.m_6846_().m_11305_().m_5875_()).anyMatch(name::equalsIgnoreCase);
        if (listed == add) {
            c.getSource().m_81352_(Component.m_237113_(add ? "Player is already whitelisted" : "Player is not whitelisted"));
            return 0;
        }
        GameProfile profile = server.profileOf(name);
        server.m_6846_().whitelist(profile, add);
        c.getSource().m_288197_(() -> Component.m_237113_((add ? "Added " : "Removed ") + profile.getName() + (add ? " to" : " from") + " the whitelist"), true);
        return 1;
    }

    private static int whitelistList(CommandContext<CommandSourceStack> c) {
        String[] names = c.getSource().m_81377_().m_6846_().m_11305_().m_5875_();
        c.getSource().m_288197_(() -> Component.m_237113_(names.length == 0 ? "There are no whitelisted players"
            : "There are " + names.length + " whitelisted player(s): " + String.join(", ", names)), false);
        return names.length;
    }

    private static int give(CommandContext<CommandSourceStack> c, int count) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.m_91474_(c, "targets");
        String arg = StringArgumentType.getString(c, "item");
        String id = arg.indexOf('{') < 0 ? arg : arg.substring(0, arg.indexOf('{'));
        ResourceLocation key = ResourceLocation.m_135820_(id);
        if (key == null || !BuiltInRegistries.f_257033_.m_7804_(key)) throw new CommandSyntaxException("Unknown item '" + id + "'");
        CompoundTag tag = null;
        // Unlike the game's item argument, which takes full SNBT including lists, suffixed numbers
        // and bare words, this accepts only the forms readCompound reads.
        if (id.length() < arg.length()) {
            StringReader r = new StringReader(arg.substring(id.length()));
            tag = readCompound(r);
            if (r.canRead()) throw new CommandSyntaxException("Invalid tag '" + r.getString() + "'");
        }
        Item item = BuiltInRegistries.f_257033_.m_7745_(key);
        ItemStack stack = new ItemStack(item, count, tag);
        if (!player.m_150109_().m_36054_(stack) || !stack.m_41619_()) player.m_36176_(stack, false);
        c.getSource().m_288197_(() -> Component.m_237113_("Gave " + count + " [" + key + "] to " + player.m_36316_().getName()), true);
        return 1;
    }

    /** Tag text as /give takes it after the id: compounds of unquoted keys holding compounds, integers or quoted strings. */
    private static CompoundTag readCompound(StringReader r) throws CommandSyntaxException {
        expect(r, '{');
        CompoundTag tag = new CompoundTag();
        while (r.canRead() && r.peek() != '}') {
            int start = r.getCursor();
            while (r.canRead() && (Character.isLetterOrDigit(r.peek()) || r.peek() == '_')) r.setCursor(r.getCursor() + 1);
            String key = r.getString().substring(start, r.getCursor());
            if (key.isEmpty()) throw new CommandSyntaxException("Invalid tag '" + r.getString() + "'");
            expect(r, ':');
            tag.m_128365_(key, readValue(r));
            if (r.canRead() && r.peek() == ',') r.setCursor(r.getCursor() + 1);
        }
        expect(r, '}');
        return tag;
    }

    private static Tag readValue(StringReader r) throws CommandSyntaxException {
        if (r.canRead() && r.peek() == '{') return readCompound(r);
        if (r.canRead() && (r.peek() == '"' || r.peek() == '\'')) return StringTag.m_129297_(r.readQuotedString());
        int start = r.getCursor();
        while (r.canRead() && (r.peek() == '-' || Character.isDigit(r.peek()))) r.setCursor(r.getCursor() + 1);
        try {
            return new NumericTag(Tag.TAG_INT, Integer.parseInt(r.getString().substring(start, r.getCursor())));
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid tag '" + r.getString() + "'");
        }
    }

    private static void expect(StringReader r, char c) throws CommandSyntaxException {
        if (!r.canRead() || r.peek() != c) throw new CommandSyntaxException("Invalid tag '" + r.getString() + "'");
        r.setCursor(r.getCursor() + 1);
    }

    /** Hunger is the only effect the jobs need. */
    private static int effect(CommandContext<CommandSourceStack> c, int seconds, int amplifier) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.m_91474_(c, "targets");
        String id = StringArgumentType.getString(c, "effect");
        if (!id.equals("hunger") && !id.equals("minecraft:hunger")) throw new CommandSyntaxException("Unknown effect '" + id + "'");
        player.addEffect("hunger", amplifier, seconds * 20);
        c.getSource().m_288197_(() -> Component.m_237113_("Applied effect Hunger to " + player.m_36316_().getName()), true);
        return 1;
    }

    private static int clearEffects(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.m_91474_(c, "targets");
        if (!player.removeAllEffects()) throw new CommandSyntaxException("Target has no effects to remove");
        c.getSource().m_288197_(() -> Component.m_237113_("Removed every effect from " + player.m_36316_().getName()), true);
        return 1;
    }

    private static int kill(CommandSourceStack source, ServerPlayer player) {
        String name = player.m_36316_().getName();
        source.m_81377_().kill(player, new DamageSource("died"));
        source.m_288197_(() -> Component.m_237113_("Killed " + name), true);
        return 1;
    }

    /** A creature of that kind, or a primed TNT, at the position (whole coordinates are centred on their block). */
    private static int summon(CommandContext<CommandSourceStack> c, Vec3 at) {
        String kind = StringArgumentType.getString(c, "entity");
        Level level = c.getSource().m_230896_() != null ? c.getSource().m_230896_().m_9236_() : c.getSource().m_81377_().m_129783_();
        // Unlike the game, which rejects an entity type that is not registered, this accepts any
        // other word and builds a generic Mob of that kind.
        Entity entity = kind.equals("tnt") ? new PrimedTnt(level) : new Mob(level, kind);
        entity.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        if (!level.m_7967_(entity)) {
            c.getSource().m_81352_(Component.m_237113_("Unable to summon entity"));
            return 0;
        }
        c.getSource().m_288197_(() -> Component.m_237113_("Summoned new " + kind), true);
        return 1;
    }
}

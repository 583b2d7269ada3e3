/*
 * Records every player death in the saved history and, unless the cause id is outOfWorld or lava,
 * sends the player back to that spot on respawn. onDeath writes to DeathHistoryData and may put
 * the record in PENDING_RESPAWNS, which onRespawn then takes out, so the two handlers share that
 * map. The /lordedor deadstory command reads the same saved history to list up to ten deaths for a
 * name, each with a clickable teleport.
 */
package fr.lordedor.death;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import fr.lordedor.Lordedor;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lordedor")
public final class DeathSystem {
    /**
     * This map is held only in memory and keyed by player id. A pending teleport is lost if the
     * server stops before the respawn, and a second death before respawning replaces the first
     * record.
     */
    private static final Map<UUID, DeathRecord> PENDING_RESPAWNS = new HashMap<>();
    /**
     * Dates are shown in the server's default time zone, not the viewer's.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter
            .ofPattern("dd/MM/yyyy 'à' HH:mm:ss")
            .withZone(ZoneId.systemDefault());

    private DeathSystem() {
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        DeathRecord record = new DeathRecord(
                player.m_20148_(),
                player.m_36316_().getName(),
                System.currentTimeMillis(),
                player.m_9236_().m_46472_(),
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                player.m_146908_(),
                player.m_146909_(),
                Component.Serializer.m_130703_(event.getSource().m_6157_(player))
        );
        // The death is stored in the saved history first and kept in memory for the respawn after
        // that, unless it was in the void or in lava, where the player would die again at once.
        DeathHistoryData.get(player.m_20194_()).add(record);
        String cause = event.getSource().m_19385_();
        if (!cause.equals("outOfWorld") && !cause.equals("lava")) PENDING_RESPAWNS.put(player.m_20148_(), record);
    }

    // Respawned players are sent back to the exact spot where they died, unless it was the void or lava
    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Removing the entry instead of reading it makes the teleport happen at most once per
        // stored death. A respawn with no entry, such as after a lava death, keeps its normal
        // spawn point.
        DeathRecord record = PENDING_RESPAWNS.remove(player.m_20148_());
        if (record == null) {
            return;
        }

        ServerLevel targetLevel = player.m_20194_().m_129880_(record.dimension());
        // If the stored dimension no longer resolves, the error is logged and the player stays
        // where the respawn put them.
        if (targetLevel == null) {
            Lordedor.LOGGER.error("Dimension introuvable pour la réapparition de {} : {}", record.playerName(), record.dimension().m_135782_());
            return;
        }

        player.m_8999_(targetLevel, record.x(), record.y(), record.z(), record.yaw(), record.pitch());
        // After the move, motion is set to zero and f_19789_ is reset to zero.
        player.m_20334_(0.0D, 0.0D, 0.0D);
        player.f_19789_ = 0.0F;
    }

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Builds /lordedor deadstory <pseudo>, gated by m_6761_(2). Names are suggested from
        // playerNames in newest-first order, and the string argument also accepts names written in
        // quotes.
        dispatcher.register(Commands.m_82127_("lordedor")
                .then(Commands.m_82127_("deadstory")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("pseudo", StringArgumentType.string())
                                .suggests((context, builder) -> SharedSuggestionProvider.m_82970_(
                                        DeathHistoryData.get(context.getSource().m_81377_()).playerNames(), builder))
                                .executes(context -> showHistory(context.getSource(), StringArgumentType.getString(context, "pseudo"))))));
    }

    private static int showHistory(CommandSourceStack source, String pseudo) {
        List<DeathRecord> records = DeathHistoryData.get(source.m_81377_()).findByName(pseudo);
        // Returns 0 when nothing matches, so the command counts as failed. Otherwise it returns
        // the number of deaths listed.
        if (records.isEmpty()) {
            source.m_81352_(Component.m_237113_("Aucune mort enregistrée pour « " + pseudo + " »."));
            return 0;
        }

        // The header uses the spelling stored in the newest record, which may differ in case from
        // what was typed.
        source.m_288197_(() -> Component.m_237113_("Dernières morts de " + records.get(0).playerName() + " :").m_130940_(ChatFormatting.GOLD), false);

        for (int i = 0; i < records.size(); i++) {
            DeathRecord death = records.get(i);
            // Locale.ROOT keeps a dot as the decimal separator. Under a French default locale,
            // 12.5 would be written 12,50 and the tp command built below would not parse.
            String position = String.format(Locale.ROOT, "%.2f, %.2f, %.2f", death.x(), death.y(), death.z());
            // The click runs tp in the recorded dimension with four decimals, finer than the two
            // shown, so the player lands close to the stored coordinates.
            String command = String.format(Locale.ROOT, "/execute in %s run tp @s %.4f %.4f %.4f",
                    death.dimension().m_135782_(), death.x(), death.y(), death.z());
            Component teleport = Component.m_237113_(" [TP]")
                    .m_6270_(Style.f_131099_
                            .m_131140_(ChatFormatting.AQUA)
                            .m_131136_(true)
                            .m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command))
                            .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("Se téléporter à cette mort"))));

            Component line = Component.m_237113_((i + 1) + ". ")
                    .m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(DATE_FORMAT.format(Instant.ofEpochMilli(death.timestamp()))))
                    .m_7220_(Component.m_237113_(" — "))
                    .m_7220_(death.reason())
                    .m_7220_(Component.m_237113_(" — " + death.dimension().m_135782_() + " — " + position)
                            .m_130940_(ChatFormatting.GRAY))
                    .m_7220_(teleport);
            source.m_288197_(() -> line, false);
        }
        return records.size();
    }
}

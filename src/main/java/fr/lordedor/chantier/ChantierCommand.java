package fr.lordedor.chantier;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import fr.lordedor.rp.DossierJoueurs;

import java.io.IOException;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Les commandes du Chantier.
 *
 * <ul>
 *   <li>{@code /chantier} — aller au Chantier (ou en revenir, selon où l'on est). Sur
 *       autorisation : MJ, ou joueur autorisé par un MJ.</li>
 *   <li>{@code /chantier autoriser <joueur>} / {@code /chantier retirer <joueur>} — MJ
 *       (op niveau 2) uniquement.</li>
 *   <li>{@code /chantier liste} — qui a l'acces. MJ uniquement.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = "lordedor")
public class ChantierCommand {

    @SubscribeEvent
    public static void enregistrer(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The root has no requires, so every player can run /chantier, and access is checked in
        // basculer. Only the subcommands demand op level 2.
        dispatcher.register(Commands.m_82127_("chantier")
                // /chantier : bascule monde <-> chantier.
                .executes(ctx -> basculer(ctx.getSource()))

                .then(Commands.m_82127_("autoriser")
                        .requires(src -> src.m_6761_(2))
                        .then(Commands.m_82129_("joueur", EntityArgument.m_91466_())
                                .executes(ctx -> definir(ctx.getSource(),
                                        EntityArgument.m_91474_(ctx, "joueur"), true))))

                .then(Commands.m_82127_("retirer")
                        .requires(src -> src.m_6761_(2))
                        .then(Commands.m_82129_("joueur", EntityArgument.m_91466_())
                                .executes(ctx -> definir(ctx.getSource(),
                                        EntityArgument.m_91474_(ctx, "joueur"), false))))

                .then(Commands.m_82127_("liste")
                        .requires(src -> src.m_6761_(2))
                        .executes(ctx -> lister(ctx.getSource())))
        );
    }

    private static int basculer(CommandSourceStack source) {
        ServerPlayer joueur = source.m_230896_();
        // Console and command-block sources have no player to move.
        if (joueur == null) {
            source.m_81352_(Component.m_237113_("Cette commande deplace un joueur : il faut etre en jeu."));
            return 0;
        }

        // Op level 2 replaces the flag only on the way in. Leaving is never checked, so a player
        // whose access was removed can still get back.
        boolean auChantier = Chantier.estDansLeChantier(joueur);

        // À l'aller seulement : l'autorisation (le staff y entre sur simple demande). Au
        // retour on laisse toujours repartir.
        if (!auChantier && !joueur.m_20310_(2) && !Chantier.estAutorise(joueur)) {
            source.m_81352_(Component.m_237113_(
                    "Le chantier est sur autorisation. Demande a un MJ de t'ouvrir l'acces."));
            return 0;
        }

        String refus = auChantier ? Chantier.revenir(joueur) : Chantier.aller(joueur);
        if (refus != null) {
            source.m_81352_(Component.m_237113_(refus));
            return 0;
        }

        joueur.m_213846_(Component.m_237113_(auChantier
                ? "Retour dans la chronique. Ton sac et ton mode de jeu te sont rendus."
                : "Bienvenue au chantier. Ton sac de la chronique est mis de cote, et aucune creature ne peut apparaitre ici.")
                .m_130940_(ChatFormatting.AQUA));
        return 1;
    }

    private static int definir(CommandSourceStack source, ServerPlayer cible, boolean autorise) {
        // The argument only resolves connected players, so an offline player can't be authorised
        // or withdrawn through this command.
        Chantier.definirAutorisation(cible, autorise);
        source.m_288197_(() -> Component.m_237113_(cible.m_36316_().getName()
                + (autorise ? " peut desormais aller au chantier." : " n'a plus acces au chantier."))
                .m_130940_(autorise ? ChatFormatting.GREEN : ChatFormatting.GOLD), true);
        cible.m_213846_(Component.m_237113_(autorise
                ? "Un MJ t'ouvre le chantier : /chantier pour y aller."
                : "Ton acces au chantier a ete retire.").m_130940_(ChatFormatting.AQUA));

        // Retrait en cours de séjour : retour immédiat à la chronique, sac restitué.
        if (!autorise && Chantier.estDansLeChantier(cible)) {
            // The player was just found inside the Chantier, so revenir won't refuse here.
            Chantier.revenir(cible);
            cible.m_213846_(Component.m_237113_("Tu es ramene dans la chronique.")
                    .m_130940_(ChatFormatting.AQUA));
        }
        return 1;
    }

    private static int lister(CommandSourceStack source) {
        MinecraftServer serveur = source.m_81377_();
        StringBuilder sb = new StringBuilder();
        int total = 0;
        // Only names in this list are checked. An authorised player missing from it is not shown.
        for (String pseudo : serveur.m_6846_().m_11305_().m_5875_()) {
            Boolean autorise = autorisation(serveur, pseudo);
            // Null and false are both skipped, so only explicit authorisations are counted.
            if (autorise == null || !autorise) continue;   // fiche absente ou non autorisée
            total++;
            sb.append("\n  ").append(pseudo);
            if (serveur.m_6846_().m_11255_(pseudo) != null) sb.append("  (en ligne)");
        }
        // total changes inside the loop, so the lambda needs this final copy.
        int n = total;
        String corps = sb.toString();
        source.m_288197_(() -> Component.m_237113_(n == 0
                ? "Personne n'a l'acces au chantier (les MJ y vont sans autorisation)."
                : n + " joueur(s) autorise(s) au chantier :" + corps)
                .m_130940_(ChatFormatting.AQUA), false);
        // The count becomes the command's result, which is 0 when nobody is listed.
        return n;
    }

    /**
     * L'autorisation d'un joueur par son pseudo : s'il est connecté on interroge la fiche
     * vivante ; sinon on lit ses données de joueur sauvegardées. {@code null} si aucune fiche
     * n'existe (pseudo inconnu, jamais venu en jeu) ou si la lecture échoue.
     */
    private static Boolean autorisation(MinecraftServer serveur, String pseudo) {
        ServerPlayer enLigne = serveur.m_6846_().m_11255_(pseudo);
        // A connected player is read live, so a change made since the last save is seen.
        if (enLigne != null) return Chantier.estAutorise(enLigne);

        Optional<GameProfile> profil = DossierJoueurs.profil(serveur, pseudo);
        if (profil.isEmpty() || !DossierJoueurs.existe(serveur, profil.get().getId())) return null;
        try {
            CompoundTag racine = DossierJoueurs.lire(serveur, profil.get().getId());
            // A missing ForgeData or PlayerPersisted reads as an empty compound, so a saved player
            // without a fiche gives false, not null.
            CompoundTag forge = racine.m_128469_("ForgeData");
            return Chantier.estAutorise(forge.m_128469_("PlayerPersisted"));
        } catch (IOException e) {
            return null;
        }
    }
}

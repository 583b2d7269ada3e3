/*
 * Registers the inactifs command, which lists the whitelist's presence state or, with purger,
 * removes long-absent entries. Both branches delegate to SuiviPresence: lister renders etat, which
 * is already sorted most-absent first, and purger calls its purge in acting mode and reports who
 * was removed. Each branch returns the number of entries it showed or removed, or 0 when there are
 * none.
 */
package fr.lordedor.presence;

import fr.lordedor.Lordedor;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Commandes MJ pour gérer la liste blanche :
 *   /inactifs           — liste les joueurs inscrits et depuis quand ils ne viennent plus
 *   /inactifs purger   — enlève de la liste blanche (via le vrai remove) ceux qui atteignent 60 jours
 *
 * Opérateurs uniquement. Les opérateurs ne sont jamais retirés.
 */
@Mod.EventBusSubscriber(modid = "lordedor")
public class InactifsCommand {

    @SubscribeEvent
    public static void enregistrer(RegisterCommandsEvent event) {
        var dispatcher = event.getDispatcher();

        // requires gates the root node, so the purger branch is also restricted to sources that
        // pass the level-2 check.
        dispatcher.register(Commands.m_82127_("inactifs")
                .requires(source -> source.m_6761_(2))
                .executes(ctx -> lister(ctx.getSource()))
                .then(Commands.m_82127_("purger")
                        .executes(ctx -> purger(ctx.getSource())))
        );
    }

    /** Affiche l'état de la liste blanche, les plus absents en haut. */
    private static int lister(CommandSourceStack source) {
        List<SuiviPresence.Inscrit> etat = SuiviPresence.etat(source.m_81377_());
        if (etat.isEmpty()) {
            source.m_288197_(() -> Component.m_237113_("La liste blanche est vide."), false);
            return 0;
        }

        source.m_288197_(() -> Component.m_237113_("--- Liste blanche (" + etat.size() + ") — retrait apres 60 jours ---")
                .m_130940_(ChatFormatting.YELLOW), false);

        for (SuiviPresence.Inscrit inscrit : etat) {
            // Days left before removal. With DELAI_JOURS at 60, a player absent 55 days gets 5 and
            // a GOLD line, while one absent 60 days or more gets 0 or less and a RED line.
            long restant = SuiviPresence.DELAI_JOURS - inscrit.joursAbsence();
            String suffixe;
            ChatFormatting couleur;
            // Protection is tested first, so an operator absent 90 days still shows AQUA rather
            // than SERA RETIRE, matching the purge, which skips protected entries.
            if (inscrit.protege()) {
                suffixe = "operateur, jamais retire";
                couleur = ChatFormatting.AQUA;
            } else if (restant <= 0) {
                suffixe = "SERA RETIRE";
                couleur = ChatFormatting.RED;
            } else if (restant <= 7) {
                suffixe = "retrait dans " + restant + " jour(s)";
                couleur = ChatFormatting.GOLD;
            } else {
                suffixe = "retrait dans " + restant + " jours";
                couleur = ChatFormatting.GRAY;
            }
            // Pads the name left-aligned to 18 characters and the day count right-aligned to 3 so
            // the columns line up. A longer name pushes the rest of its line to the right.
            source.m_288197_(() -> Component.m_237113_(String.format("  %-18s absent depuis %3d j   (%s)",
                    inscrit.pseudo(), inscrit.joursAbsence(), suffixe)).m_130940_(couleur), false);
        }
        // The count of whitelisted entries shown. Names that SuiviPresence could not resolve to a
        // profile are left out of etat and are not counted.
        return etat.size();
    }

    /** Retire de la liste blanche tous ceux qui atteignent le délai. */
    private static int purger(CommandSourceStack source) {
        // Passing true makes SuiviPresence run the whitelist remove command for each returned
        // entry and restart its absence clock, rather than only reporting it.
        List<SuiviPresence.Inscrit> sortants = SuiviPresence.purger(source.m_81377_(), true);
        if (sortants.isEmpty()) {
            source.m_288197_(() -> Component.m_237113_("Personne n'a depasse 60 jours d'absence.")
                    .m_130940_(ChatFormatting.GREEN), false);
            return 0;
        }
        for (SuiviPresence.Inscrit inscrit : sortants) {
            source.m_288197_(() -> Component.m_237113_("  " + inscrit.pseudo() + " retire (" + inscrit.joursAbsence() + " jours)")
                    .m_130940_(ChatFormatting.RED), true);
        }
        // Logged only when at least one entry was removed, since the empty case has already
        // returned above.
        Lordedor.LOGGER.info("Purge manuelle de la liste blanche : {} retrait(s)", sortants.size());
        return sortants.size();
    }
}

package fr.lordedor.rp;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Fait apparaître dans le chat la description du personnage quand on fait un
 * clic droit sur un joueur.
 *
 * La lecture passe par {@link SyncRpCommand#lire}, qui lit le compoundTag
 * PlayerPersisted du joueur visé.
 */
@Mod.EventBusSubscriber(modid = "lordedor")
public class DescriptionEvents {

    private static final String CLE_DESCRIPTION = "description";
    /**
     * Must match the key SyncRpCommand writes; a different spelling would always read as blank and
     * show the profile name.
     */
    private static final String CLE_NOM_RP = "nom_rp";

    @SubscribeEvent
    public static void surClicDroitSurJoueur(PlayerInteractEvent.EntityInteract event) {

        // L'événement part aussi côté client : on ne garde que le serveur,
        // sinon le message apparaîtrait en double.
        if (event.getLevel().m_5776_()) return;

        // L'événement part une fois par main : on ne garde que la main
        // principale pour ne pas afficher la description deux fois.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        // Only players carry a description; any other entity clicked ends here without a message.
        if (!(event.getTarget() instanceof Player cible)) return;
        Player lecteur = event.getEntity();
        if (lecteur == null) return;

        // Pas de description pour soi-même.
        if (lecteur.m_20148_().equals(cible.m_20148_())) return;

        // Both values are read from the clicked player, not the clicker.
        String description = lireDescription(cible);
        String nom = lireNomRp(cible);

        // Blank, not merely empty: a value of spaces only counts as no description.
        if (description.isBlank()) {
            lecteur.m_213846_(
                Component.m_237113_(nom + " n'a pas de description.")
                    .m_130940_(ChatFormatting.GRAY)
            );
            return;
        }

        // Nom en jaune pour le repérer d'un coup d'œil dans le fil, description
        // en doré.
        lecteur.m_213846_(
            Component.m_237113_("--- " + nom + " ---").m_130940_(ChatFormatting.YELLOW)
        );
        lecteur.m_213846_(
            Component.m_237113_(description).m_130940_(ChatFormatting.GOLD)
        );
    }

    private static String lireNomRp(Player joueur) {
        String nom = SyncRpCommand.lire(joueur, CLE_NOM_RP);
        // A blank RP name falls back to the profile name, so the header never shows an empty name.
        return nom.isBlank() ? joueur.m_36316_().getName() : nom;
    }

    private static String lireDescription(Player joueur) {
        return SyncRpCommand.lire(joueur, CLE_DESCRIPTION);
    }
}

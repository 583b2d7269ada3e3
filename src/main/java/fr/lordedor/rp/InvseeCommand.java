/*
 * Registers the operator command /invsee and opens a five-row chest window showing a player's
 * inventory, with the slot layout handled by PlanInventaire. For a connected player, the window
 * wraps the live inventory in an InventaireMiroir, so each change applies immediately and nothing
 * is saved afterwards. For an absent player, the profile cache gives the UUID, and the uuid.dat
 * file is loaded once into an InventaireHorsLigne. The close handler later finds that object
 * through the menu's first slot and writes the file back.
 */
package fr.lordedor.rp;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import fr.lordedor.Lordedor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

/**
 * Enregistre la commande /invsee, qui ouvre l'inventaire d'un joueur :
 *   - en ligne, on ouvre son VRAI inventaire par un miroir ;
 *   - absent, on lit son uuid.dat, réécrit à la fermeture si l'on y a
 *     touché — cf. {@link InventaireHorsLigne}.
 */
@Mod.EventBusSubscriber(modid = "lordedor")
public class InvseeCommand {

    @SubscribeEvent
    public static void enregistrer(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The argument is a single word, and the command's return value is the count reported to
        // Brigadier: 1 when a window opened, 0 after an error message.
        dispatcher.register(
            Commands.m_82127_("invsee")
                .requires(source -> source.m_6761_(2))   // opérateurs (niveau 2)
                .then(Commands.m_82129_("joueur", StringArgumentType.word())
                    .suggests((ctx, builder) -> {
                        // Les pseudos connectés, puis ceux de la liste
                        // enregistrée du serveur.
                        return SharedSuggestionProvider.m_82970_(
                            pseudosConnus(ctx.getSource().m_81377_()), builder
                        );
                    })
                    .executes(ctx -> {
                        String pseudo = StringArgumentType.getString(ctx, "joueur");
                        return ouvrir(ctx.getSource(), pseudo);
                    })
                )
        );
    }

    /**
     * Les pseudonymes que le serveur connaît déjà, pour les suggestions.
     */
    private static List<String> pseudosConnus(MinecraftServer serveur) {
        // Connected names come first, and names from the second list are added only if not already
        // present. For example, connected [A] and list [A, B] give [A, B].
        List<String> noms = new ArrayList<>();
        for (ServerPlayer p : serveur.m_6846_().m_11314_()) {
            noms.add(p.m_36316_().getName());
        }
        for (String nom : serveur.m_6846_().m_11305_().m_5875_()) {
            if (!noms.contains(nom)) {
                noms.add(nom);
            }
        }
        return noms;
    }

    private static int ouvrir(CommandSourceStack source, String pseudo) {
        // The source has no player when the command comes from the console or a command block, and
        // a chest window can only be opened for a player.
        ServerPlayer mj = source.m_230896_();
        if (mj == null) {
            source.m_81352_(Component.m_237113_("Cette commande ouvre une fenetre : il faut etre en jeu."));
            return 0;
        }

        MinecraftServer serveur = source.m_81377_();
        // Only connected players are found here; any other name falls through to the file-based
        // path.
        ServerPlayer enLigne = serveur.m_6846_().m_11255_(pseudo);
        if (enLigne != null) {
            // Players are compared by UUID rather than by name, so only the caller's own entity is
            // rejected.
            if (mj.m_20148_().equals(enLigne.m_20148_())) {
                // Son propre inventaire : la touche E suffit.
                source.m_81352_(Component.m_237113_("Ton propre inventaire s'ouvre avec la touche E."));
                return 0;
            }
            return ouvrirEnLigne(mj, enLigne);
        }

        return ouvrirAbsent(source, mj, serveur, pseudo);
    }

    /**
     * Joueur connecté : on ouvre son vrai inventaire, par un miroir.
     */
    private static int ouvrirEnLigne(ServerPlayer mj, ServerPlayer cible) {
        String nom = nomAffiche(cible.m_36316_().getName(), cible);

        // Five rows of nine give the 45 displayed slots of PlanInventaire.TAILLE. The mirror reads
        // and writes the target's real stacks, so closing needs no save.
        MenuProvider fenetre = new SimpleMenuProvider(
            (id, inventaireMj, joueur) -> new ChestMenu(MenuType.f_39961_, id, inventaireMj,
                new InventaireMiroir(cible), 5),
            Component.m_237113_("Inventaire de " + nom)
        );

        // The menu factory runs now, on the server, and the chat hint follows the window.
        NetworkHooks.openScreen(mj, fenetre);
        mj.m_213846_(
            Component.m_237113_("Inventaire de " + nom + " (en ligne). "
                + "Rangee du bas : armure puis main gauche.")
                .m_130940_(ChatFormatting.GRAY)
        );
        return 1;
    }

    /**
     * Joueur absent : on lit son {@code uuid.dat}.
     */
    private static int ouvrirAbsent(CommandSourceStack source, ServerPlayer mj,
                                    MinecraftServer serveur, String pseudo) {
        // Only names the server has already cached resolve to a profile; an unknown name stops
        // here with an explanation.
        Optional<GameProfile> profil = DossierJoueurs.profil(serveur, pseudo);
        if (profil.isEmpty()) {
            source.m_81352_(Component.m_237113_(
                "Aucun joueur connu sous le nom " + pseudo + ". "
                    + "Le serveur ne connait que ceux qui s'y sont deja connectes."
            ));
            return 0;
        }

        // The name from the profile is used in the messages, rather than the typed argument.
        UUID identifiant = profil.get().getId();
        String nom = profil.get().getName();

        // Missing files are checked first to give a clearer message; the constructor below would
        // otherwise fail with an IOException.
        if (!DossierJoueurs.existe(serveur, identifiant)) {
            source.m_81352_(Component.m_237113_(
                nom + " est connu du serveur mais n'a pas encore de fichier : "
                    + "il ne s'est jamais connecte."
            ));
            return 0;
        }

        InventaireHorsLigne inventaire;
        try {
            // The whole file is read here, before the window opens. The menu lambda below captures
            // this single instance, which is what the close handler receives.
            inventaire = new InventaireHorsLigne(serveur, identifiant, nom);
        } catch (IOException e) {
            Lordedor.LOGGER.error("Lecture du fichier de {} impossible", nom, e);
            source.m_81352_(Component.m_237113_(
                "Le fichier de " + nom + " n'a pas pu etre lu : " + e.getMessage()
            ));
            return 0;
        }

        MenuProvider fenetre = new SimpleMenuProvider(
            (id, inventaireMj, joueur) -> new ChestMenu(MenuType.f_39961_, id, inventaireMj, inventaire, 5),
            Component.m_237113_("Inventaire de " + nom + " (absent)")
        );

        NetworkHooks.openScreen(mj, fenetre);
        mj.m_213846_(
            Component.m_237113_(nom + " n'est pas connecte : son coffre sera enregistre a la fermeture.")
                .m_130940_(ChatFormatting.GRAY)
        );
        return 1;
    }

    /**
     * À la fermeture, on réécrit le {@code uuid.dat}.
     *
     * Seuls les menus portant un coffre hors ligne sont concernés : les
     * autres fermetures traversent sans rien faire.
     */
    @SubscribeEvent
    public static void surFermeture(PlayerContainerEvent.Close event) {
        AbstractContainerMenu menu = event.getContainer();
        // In a ChestMenu the chest slots come before the player's own slots, so slot 0's container
        // identifies an offline inventory. Mirror menus and unrelated menus return here.
        if (menu.f_38839_.isEmpty() || !(menu.f_38839_.get(0).f_40218_ instanceof InventaireHorsLigne inventaire)) {
            return;
        }

        // Le drapeau est lu avant l'enregistrement, qui le remet à faux.
        boolean aTouche = inventaire.modifie();
        // Saving happens even if the closing entity is not a ServerPlayer; that check below only
        // decides whether a message can be sent.
        String refus = inventaire.enregistrer();
        if (!(event.getEntity() instanceof ServerPlayer mj)) {
            return;
        }
        // A refusal or write error is shown in red. A green confirmation appears only if something
        // changed, so closing without edits stays silent.
        if (refus != null) {
            mj.m_213846_(
                Component.m_237113_(refus).m_130940_(ChatFormatting.RED)
            );
        } else if (aTouche) {
            mj.m_213846_(
                Component.m_237113_("Inventaire de " + inventaire.pseudo() + " enregistre.")
                    .m_130940_(ChatFormatting.GREEN)
            );
        }
    }

    /**
     * Pseudo RP si défini, sinon pseudo de profil.
     */
    private static String nomAffiche(String pseudo, ServerPlayer joueur) {
        // A missing key reads as an empty string, so both missing and blank RP names fall back to
        // the profile name.
        String nom = SyncRpCommand.lire(joueur, "nom_rp");
        return nom.isBlank() ? pseudo : nom;
    }

}

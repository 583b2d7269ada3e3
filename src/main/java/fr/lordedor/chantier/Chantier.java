package fr.lordedor.chantier;

import fr.lordedor.Lordedor;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/**
 * Le Chantier : la dimension de construction, fournie par le datapack du mod.
 *
 * <h2>Le sac de la chronique</h2>
 * <p>Le Chantier est en <b>créatif</b> : au retour on reprend son mode de jeu, et son
 * inventaire est mis de côté puis restitué — rien ne se mélange entre la chronique et la
 * construction.
 *
 * <h2>L'accès</h2>
 * <p>L'accès est sur autorisation : le staff (op niveau 2) y entre sur simple /chantier,
 * les autres ont d'abord besoin qu'un MJ les ait autorisés. Une autorisation retirée en cours
 * de route ramène le joueur sur-le-champ dans la chronique, sac restitué.
 */
public final class Chantier {

    /** La clé de la dimension du Chantier. */
    public static final ResourceKey<Level> DIMENSION = ResourceKey.m_135785_(Registries.f_256858_,
            new ResourceLocation("lordedor", "chantier"));

    /** Point d'arrivée par défaut au Chantier. */
    private static final double ARRIVEE_X = 0.5, ARRIVEE_Y = 5, ARRIVEE_Z = 0.5;

    // ------------------------------------------------------------------
    // La fiche du joueur (PersistentData / PlayerPersisted)
    // ------------------------------------------------------------------
    // Tout vit dans le PlayerPersisted du joueur. Les clés sont préfixées `chantier_`
    // pour ne pas se confondre avec les autres réglages.

    private static final String PERSISTANT = "PlayerPersisted";

    private static final String CLE_AUTORISE = "chantier_autorise";
    /** L'inventaire « monde RP » mis de côté pendant le séjour au Chantier. */
    private static final String CLE_SAC_RP = "chantier_sac_rp";
    /** L'inventaire « Chantier » rendu au prochain aller. */
    private static final String CLE_SAC_CHANTIER = "chantier_sac_chantier";
    /** Le mode de jeu de la chronique, repris au retour. */
    private static final String CLE_MODE_RP = "chantier_mode_rp";
    /** Où se trouvait le joueur dans la chronique, repris au retour. */
    private static final String CLE_RETOUR_DIM = "chantier_retour_dim";
    private static final String CLE_RETOUR_X = "chantier_retour_x";
    private static final String CLE_RETOUR_Y = "chantier_retour_y";
    private static final String CLE_RETOUR_Z = "chantier_retour_z";
    /** Où se trouvait le joueur au Chantier, repris à l'aller suivant. */
    private static final String CLE_POS_X = "chantier_pos_x";
    private static final String CLE_POS_Y = "chantier_pos_y";
    private static final String CLE_POS_Z = "chantier_pos_z";

    private Chantier() {}

    /** Le {@code PlayerPersisted} du joueur, créé vide si besoin. */
    public static CompoundTag fiche(ServerPlayer joueur) {
        var racine = joueur.getPersistentData();
        // This returns the nested compound itself, so writes to it reach the player's data. ranger
        // only puts the same compound back under the same key.
        if (!racine.m_128441_(PERSISTANT)) racine.m_128365_(PERSISTANT, new CompoundTag());
        return racine.m_128469_(PERSISTANT);
    }

    private static void ranger(ServerPlayer joueur, CompoundTag f) {
        // Réécrit la fiche dans les données persistantes du joueur.
        joueur.getPersistentData().m_128365_(PERSISTANT, f);
    }

    /** A-t-on l'autorisation d'aller au Chantier ? (Les MJ, eux, y vont sans cela.) */
    public static boolean estAutorise(ServerPlayer joueur) {
        // A missing key reads as false, so a player who was never authorised is refused.
        return fiche(joueur).m_128471_(CLE_AUTORISE);
    }

    /** Même vérité, depuis une fiche hors-ligne deja lue (cf. /chantier liste). */
    public static boolean estAutorise(CompoundTag fichePersistante) {
        // A null fiche means no saved data could be read. It counts as not authorised.
        return fichePersistante != null && fichePersistante.m_128471_(CLE_AUTORISE);
    }

    public static void definirAutorisation(ServerPlayer joueur, boolean autorise) {
        var f = fiche(joueur);
        f.m_128379_(CLE_AUTORISE, autorise);
        ranger(joueur, f);
    }

    // ------------------------------------------------------------------
    // Le va-et-vient
    // ------------------------------------------------------------------

    public static boolean estDansLeChantier(ServerPlayer joueur) {
        return joueur.m_9236_().m_46472_().equals(DIMENSION);
    }

    /** Range l'inventaire porté sous {@code cleSortie} et endosse celui stocké sous {@code cleEntree}. */
    private static void echangerSac(ServerPlayer joueur, String cleSortie, String cleEntree) {
        var f = fiche(joueur);
        var actuel = new ListTag();
        // Save, then clear, then load. Clearing first would lose what the player carries. On a
        // first visit nothing is stored under cleEntree, so the player ends up empty-handed.
        joueur.m_150109_().m_36026_(actuel);
        f.m_128365_(cleSortie, actuel);
        joueur.m_150109_().m_6211_();
        // Only a stored list is loaded. Otherwise the inventory stays cleared.
        if (f.m_128425_(cleEntree, Tag.TAG_LIST)) {
            joueur.m_150109_().m_36035_(f.m_128437_(cleEntree, Tag.TAG_COMPOUND));
        }
        ranger(joueur, f);
        // Renvoie au client l'inventaire changé.
        joueur.f_36095_.m_182423_();
    }

    /**
     * Envoie le joueur au Chantier. {@code null} si c'est fait, sinon la raison du refus.
     * L'autorisation est supposée déjà validée par l'appelant (la commande).
     */
    public static String aller(ServerPlayer joueur) {
        // Refusals are returned as text and never thrown. The command shows them as an error.
        if (estDansLeChantier(joueur)) return "Tu es deja au chantier.";

        var chantier = joueur.m_20194_().m_129880_(DIMENSION);
        if (chantier == null) {
            // Le datapack du mod n'a pas chargé la dimension : on le signale.
            Lordedor.LOGGER.error("Dimension {} absente : le datapack du mod n'est pas charge",
                    DIMENSION.m_135782_());
            return "Le chantier n'existe pas sur ce serveur. Previens un administrateur.";
        }

        // Nothing has been written yet on any refusal path above, so a refused trip leaves the
        // player's data untouched.
        var f = fiche(joueur);

        // 1. Se souvenir d'où l'on vient (pour revenir pile au bon endroit du monde RP).
        f.m_128359_(CLE_RETOUR_DIM, joueur.m_9236_().m_46472_().m_135782_().toString());
        f.m_128347_(CLE_RETOUR_X, joueur.m_20185_());
        f.m_128347_(CLE_RETOUR_Y, joueur.m_20186_());
        f.m_128347_(CLE_RETOUR_Z, joueur.m_20189_());
        // Read before the switch to creative at the end of this method. Reading it afterwards
        // would record creative as the chronicle's mode.
        f.m_128359_(CLE_MODE_RP, joueur.f_8941_.m_9290_().m_46405_());
        ranger(joueur, f);

        // 2. Mettre son sac RP de côté, prendre celui du chantier.
        echangerSac(joueur, CLE_SAC_RP, CLE_SAC_CHANTIER);

        // 3. La position laissée sur le plateau la dernière fois, sinon l'arrivée.
        double x = f.m_128441_(CLE_POS_X) ? f.m_128459_(CLE_POS_X) : ARRIVEE_X;
        double y = f.m_128441_(CLE_POS_Y) ? f.m_128459_(CLE_POS_Y) : ARRIVEE_Y;
        double z = f.m_128441_(CLE_POS_Z) ? f.m_128459_(CLE_POS_Z) : ARRIVEE_Z;
        // Yaw and pitch are kept. The swap doesn't touch the plateau keys, so the values read just
        // above are the ones revenir last saved.
        joueur.m_8999_(chantier, x, y, z, joueur.m_146908_(), joueur.m_146909_());
        joueur.m_143403_(GameType.CREATIVE);
        return null;
    }

    /**
     * Ramène le joueur dans la chronique. {@code null} si c'est fait, sinon la raison du refus.
     * Appelé aussi quand un MJ retire l'autorisation en cours de séjour.
     */
    public static String revenir(ServerPlayer joueur) {
        if (!estDansLeChantier(joueur)) return "Tu n'es pas au chantier.";

        // The plateau position is taken before the teleport, because afterwards the coordinates
        // would be those of the chronicle.
        var f = fiche(joueur);

        // 1. Se souvenir de l'endroit exact du plateau, pour le prochain aller.
        f.m_128347_(CLE_POS_X, joueur.m_20185_());
        f.m_128347_(CLE_POS_Y, joueur.m_20186_());
        f.m_128347_(CLE_POS_Z, joueur.m_20189_());
        // If no chronicle bag was ever stored, for example after reaching the dimension without
        // aller, the swap leaves the player with an empty inventory.
        ranger(joueur, f);

        // 2. Rendre son sac à la chronique, ranger celui du chantier.
        echangerSac(joueur, CLE_SAC_CHANTIER, CLE_SAC_RP);

        // 3. Retour au monde, au bon mode de jeu.
        ServerLevel retour = null;
        // Both an absent key and a dimension that is no longer loaded fall through to the main
        // world's spawn below.
        if (f.m_128441_(CLE_RETOUR_DIM)) {
            retour = joueur.m_20194_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_,
                    new ResourceLocation(f.m_128461_(CLE_RETOUR_DIM))));
        }
        if (retour == null) {   // dimension de retour inconnue : point d'apparition du monde principal.
            retour = joueur.m_20194_().m_129783_();
            // The 0.5 offsets centre the player on the spawn block. A spawn at x = 10 gives 10.5,
            // while Y keeps the block height.
            joueur.m_8999_(retour, retour.m_220360_().m_123341_() + 0.5,
                    retour.m_220360_().m_123342_(), retour.m_220360_().m_123343_() + 0.5,
                    joueur.m_146908_(), joueur.m_146909_());
        } else {
            joueur.m_8999_(retour, f.m_128459_(CLE_RETOUR_X), f.m_128459_(CLE_RETOUR_Y),
                    f.m_128459_(CLE_RETOUR_Z), joueur.m_146908_(), joueur.m_146909_());
        }
        // An absent key reads as an empty string, which names no mode, so the player falls back to
        // survival.
        var mode = GameType.m_46402_(f.m_128461_(CLE_MODE_RP), GameType.SURVIVAL);
        joueur.m_143403_(mode);
        return null;
    }
}

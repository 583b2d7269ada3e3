package fr.lordedor.rp;

/**
 * La correspondance entre les cases affichées dans le coffre, les index de
 * l'{@link net.minecraft.world.entity.player.Inventory} du joueur et les
 * index {@code Slot} de son fichier NBT.
 *
 * A index égaux, ce ne sont pas les mêmes emplacements. La traduction
 * vit ici seule.
 */
public final class PlanInventaire {

    /** Les cases affichées. */
    public static final int TAILLE = 45;

    /** Les cases du joueur derrière. Les 4 cases affichées suivantes restent vides. */
    public static final int CASES_JOUEUR = 41;

    /** Pas de case réelle : une position hors plage, ou une case vide d'affichage. */
    public static final int AUCUNE = -1;

    /** Case affichée → index de l'inventaire. */
    private static final int[] AFFICHEE_VERS_INVENTAIRE = new int[TAILLE];

    static {
        // 27 du sac après la hotbar.
        for (int i = 0; i < 27; i++) {
            // Display 0..26 show inventory 9..35; for example, display 0 is inventory 9.
            AFFICHEE_VERS_INVENTAIRE[i] = i + 9;
        }
        // La hotbar, en bas du coffre.
        for (int i = 0; i < 9; i++) {
            // Display 27..35 show the hotbar 0..8; for example, display 30 is inventory 3.
            AFFICHEE_VERS_INVENTAIRE[27 + i] = i;
        }
        // Armure, affichée de la tête aux pieds :
        //   36 pieds, 37 jambes, 38 torse, 39 tête.
        AFFICHEE_VERS_INVENTAIRE[36] = 39;
        AFFICHEE_VERS_INVENTAIRE[37] = 38;
        AFFICHEE_VERS_INVENTAIRE[38] = 37;
        AFFICHEE_VERS_INVENTAIRE[39] = 36;
        // Main gauche.
        AFFICHEE_VERS_INVENTAIRE[40] = 40;
        // 41 à 44 : aucune case réelle.
        for (int i = CASES_JOUEUR; i < TAILLE; i++) {
            AFFICHEE_VERS_INVENTAIRE[i] = AUCUNE;
        }
    }

    private PlanInventaire() {
    }

    /**
     * Index de l'inventaire, ou {@link #AUCUNE} si pas de case réelle.
     */
    public static int inventaire(int caseAffichee) {
        // Out-of-range positions give AUCUNE rather than an array error, so callers test only for
        // -1.
        if (caseAffichee < 0 || caseAffichee >= TAILLE) {
            return AUCUNE;
        }
        return AFFICHEE_VERS_INVENTAIRE[caseAffichee];
    }

    /**
     * Index de case d'un compound {@code uuid.dat}.
     *
     * Les cases du sac y gardent 0..35, l'armure est en 100..103, et la main
     * gauche est en 150. La liste NBT ne contient que les cases non vides,
     * donc le i-ième élément n'a aucune raison d'habiter le i-ième emplacement.
     */
    public static int versNbt(int indexInventaire) {
        if (indexInventaire < 36) {
            return indexInventaire;
        }
        if (indexInventaire < 40) {
            // Armour 36..39 becomes 100..103; for example, 38 gives 102.
            return indexInventaire - 36 + 100;
        }
        // Any index of 40 or more gives 150, so callers pass only 0..40; a negative index comes
        // back as it is.
        return 150; // la main gauche, seule case restante (40)
    }

    /**
     * L'inverse : on n'accepte que les index qu'on connaît. Un index
     * inattendu donne {@link #AUCUNE}.
     */
    public static int depuisNbt(int slotNbt) {
        if (slotNbt >= 0 && slotNbt < 36) {
            return slotNbt;
        }
        if (slotNbt >= 100 && slotNbt < 104) {
            // 100..103 go back to 36..39; for example, 101 gives 37. On 0..40 this undoes versNbt.
            return slotNbt - 100 + 36;
        }
        if (slotNbt == 150) {
            return 40; // la main gauche
        }
        return AUCUNE;
    }
}

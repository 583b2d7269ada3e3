package fr.lordedor.rp;

import fr.lordedor.Lordedor;

import java.io.IOException;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * L'inventaire d'un joueur d'après son {@code uuid.dat}, sans joueur chargé.
 *
 * Le fichier est lu comme NBT compressé. L'inventaire y figure à la
 * balise {@code Inventory}, avec {@code Slot} pour index.
 *
 * L'index NBT et l'index d'un conteneur ne sont pas les mêmes choses (cf.
 * {@link PlanInventaire}), c'est traduit ici dans les deux sens.
 */
public class InventaireHorsLigne implements Container {

    private final MinecraftServer serveur;
    private final UUID identifiant;
    private final String pseudo;

    /** La racine du fichier, écrite à l'identique si l'on enregistre. */
    private final CompoundTag donnees;

    /** Les 41 cases du joueur : le sac de 36, 4 d'armure, la main gauche. */
    private final ItemStack[] cases = new ItemStack[PlanInventaire.CASES_JOUEUR];

    /**
     * Set by every mutating Container call; enregistrer clears it only after a successful write.
     */
    private boolean modifie = false;

    public InventaireHorsLigne(MinecraftServer serveur, UUID identifiant, String pseudo)
            throws IOException {
        this.serveur = serveur;
        this.identifiant = identifiant;
        this.pseudo = pseudo;
        // Throws on a missing or unreadable file, so no instance exists without its data.
        this.donnees = DossierJoueurs.lire(serveur, identifiant);

        // Every slot starts as the same stack constant so that no element stays null, which
        // m_7983_ relies on as it reads every slot without a null check.
        for (int i = 0; i < cases.length; i++) {
            cases[i] = ItemStack.f_41583_;
        }

        ListTag liste = donnees.m_128437_("Inventory", Tag.TAG_COMPOUND);
        for (int i = 0; i < liste.size(); i++) {
            CompoundTag entree = liste.m_128728_(i);
            // The NBT byte is signed; the mask gives 0..255, so slot 150, stored as -106, reads
            // back as 150.
            int slotNbt = entree.m_128445_("Slot") & 0xFF;
            int index = PlanInventaire.depuisNbt(slotNbt);
            // Slot numbers PlanInventaire does not know are skipped.
            if (index != PlanInventaire.AUCUNE) {
                cases[index] = ItemStack.m_41712_(entree);
            }
        }
    }

    public UUID identifiant() {
        return identifiant;
    }

    public String pseudo() {
        return pseudo;
    }

    /**
     * A-t-on touché à quelque chose depuis l'ouverture ?
     */
    public boolean modifie() {
        return modifie;
    }

    /**
     * Réécrire le fichier si le joueur n'est toujours pas connecté.
     *
     * S'il s'est connecté entre-temps, rien n'est écrit : on écraserait ce
     * qu'il vient peut-être de faire.
     *
     * @return null si tout s'est bien passé ou s'il n'y avait rien à
     *     enregistrer, sinon le motif du refus ou de l'échec.
     */
    public String enregistrer() {
        if (!modifie) {
            return null;
        }
        // If the player is online now, the file is left alone and modifie stays true.
        if (serveur.m_6846_().m_11259_(identifiant) != null) {
            return pseudo + " s'est connecte pendant la consultation : rien n'a ete enregistre.";
        }

        ListTag liste = new ListTag();
        for (int index = 0; index < cases.length; index++) {
            ItemStack pile = cases[index];
            // Empty slots are not written: the list holds only non-empty slots.
            if (pile == null || pile.m_41619_()) {
                continue;
            }
            CompoundTag entree = new CompoundTag();
            // versNbt goes up to 150, which the byte cast stores as -106; the mask in the
            // constructor turns it back.
            entree.m_128344_("Slot", (byte) PlanInventaire.versNbt(index));
            pile.m_41739_(entree);
            liste.add(entree);
        }
        // Only the Inventory key is replaced; every other tag of the root is written back as read.
        donnees.m_128365_("Inventory", liste);

        try {
            DossierJoueurs.ecrire(serveur, identifiant, donnees);
            modifie = false;
            return null;
        } catch (IOException e) {
            Lordedor.LOGGER.error("Inventaire hors ligne de {} : ecriture impossible", pseudo, e);
            return "Ecriture impossible : " + e.getMessage() + " — rien n'a ete modifie.";
        }
    }

    private int index(int caseAffichee) {
        return PlanInventaire.inventaire(caseAffichee);
    }

    // ---- Container ----

    @Override
    public int m_6643_() {
        // 41 real slots plus 4 empty ones make the 45 display slots, five rows of nine in the
        // chest menu.
        return PlanInventaire.TAILLE;
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack pile : cases) {
            if (!pile.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int caseAffichee) {
        int i = index(caseAffichee);
        // Display slots 41 to 44 and out-of-range positions map to -1 and show as empty.
        return i == PlanInventaire.AUCUNE ? ItemStack.f_41583_ : cases[i];
    }

    @Override
    public ItemStack m_7407_(int caseAffichee, int nombre) {
        int i = index(caseAffichee);
        if (i == PlanInventaire.AUCUNE || cases[i].m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack pris = cases[i].m_41620_(nombre);
        if (!pris.m_41619_()) {
            m_6596_();
        }
        return pris;
    }

    @Override
    public ItemStack m_8016_(int caseAffichee) {
        int i = index(caseAffichee);
        if (i == PlanInventaire.AUCUNE) {
            return ItemStack.f_41583_;
        }
        ItemStack pris = cases[i];
        cases[i] = ItemStack.f_41583_;
        if (!pris.m_41619_()) {
            m_6596_();
        }
        return pris;
    }

    @Override
    public void m_6836_(int caseAffichee, ItemStack pile) {
        int i = index(caseAffichee);
        if (i == PlanInventaire.AUCUNE) {
            return;
        }
        // Slots 41 to 44 were rejected above, so nothing can be stored there.
        cases[i] = pile;
        m_6596_();
    }

    @Override
    public void m_6596_() {
        modifie = true;
    }

    @Override
    public boolean m_6542_(Player joueur) {
        return true;
    }

    @Override
    public void m_6211_() {
    }
}

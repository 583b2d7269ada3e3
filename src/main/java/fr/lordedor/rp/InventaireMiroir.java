package fr.lordedor.rp;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Un conteneur par-dessus l'inventaire RÉEL d'un joueur chargé.
 *
 * Ce n'est pas une copie : les {@link ItemStack} lus puis déplacés dans le
 * coffre sont ceux du joueur, et rien n'est à réécrire au moment de fermer.
 */
public class InventaireMiroir implements Container {

    /** Joueur en ligne dont on voit le sac. */
    private final ServerPlayer cible;

    public InventaireMiroir(ServerPlayer cible) {
        this.cible = cible;
    }

    public ServerPlayer cible() {
        return cible;
    }

    private Inventory sac() {
        // Fetched at every call, so all access goes through the target's current inventory.
        return cible.m_150109_();
    }

    /**
     * Index d'une case affichée dans le sac réel, ou -1 si elle n'existe pas.
     */
    private int reelle(int case_) {
        return PlanInventaire.inventaire(case_);
    }

    // ---- Container ----

    @Override
    public int m_6643_() {
        // Same 45 as InventaireHorsLigne; the last 4 display slots stay empty.
        return PlanInventaire.TAILLE;
    }

    @Override
    public boolean m_7983_() {
        for (int i = 0; i < m_6643_(); i++) {
            if (!m_8020_(i).m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int case_) {
        int r = reelle(case_);
        // The display order differs from the inventory order, so every index is translated before
        // use.
        return r == PlanInventaire.AUCUNE ? ItemStack.f_41583_ : sac().m_8020_(r);
    }

    @Override
    public ItemStack m_7407_(int case_, int nombre) {
        int r = reelle(case_);
        if (r == PlanInventaire.AUCUNE) {
            return ItemStack.f_41583_;
        }
        ItemStack pris = sac().m_7407_(r, nombre);
        // An empty result means nothing moved, so no resync is triggered.
        if (!pris.m_41619_()) {
            // On marque le sac modifié pour que le client soit resynchronisé.
            m_6596_();
        }
        return pris;
    }

    @Override
    public ItemStack m_8016_(int case_) {
        int r = reelle(case_);
        if (r == PlanInventaire.AUCUNE) {
            return ItemStack.f_41583_;
        }
        ItemStack pris = sac().m_8016_(r);
        if (!pris.m_41619_()) {
            // Cf. {@link #m_7407_}.
            m_6596_();
        }
        return pris;
    }

    @Override
    public void m_6836_(int case_, ItemStack pile) {
        int r = reelle(case_);
        if (r == PlanInventaire.AUCUNE) {
            return;
        }
        sac().m_6836_(r, pile);
        // Marked even when the new stack is empty, since clearing a slot is a change too.
        m_6596_();
    }

    @Override
    public void m_6596_() {
        sac().m_6596_();
        // Resynchronise le menu d'inventaire de la cible.
        cible.f_36095_.m_182423_();
    }

    @Override
    public boolean m_6542_(Player joueur) {
        // Depends only on the target's state; the viewer passed in is not checked.
        return cible.m_6084_() && !cible.m_9232_();
    }

    @Override
    public void m_6211_() {
    }
}

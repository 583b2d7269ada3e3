package fr.lordedor.rp;

import net.minecraft.network.chat.Component;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Remplace le nom affiché dans la liste des joueurs par le nom RP, s'il est
 * défini.
 */
@Mod.EventBusSubscriber(modid = "lordedor")
public class TabListEvents {

    /** Clé du nom RP dans les données persistantes. */
    private static final String CLE_NOM_RP = "nom_rp";

    @SubscribeEvent
    public static void surAffichageDansLaListe(PlayerEvent.TabListNameFormat event) {
        String nom = SyncRpCommand.lire(event.getEntity(), CLE_NOM_RP);
        // A blank RP name leaves the profile name; SyncRpCommand refreshes this list whenever
        // nom_rp changes.
        if (!nom.isBlank()) {
            event.setDisplayName(Component.m_237113_(nom));
        }
        // Sinon : le nom de profil reste.
    }
}

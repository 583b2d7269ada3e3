package fr.lordedor.chantier;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Le Chantier ne laisse apparaître aucune créature.
 *
 * <p>Côté serveur, toute entité {@link Mob} qui arrive dans le niveau du Chantier est
 * annulée.
 */
@Mod.EventBusSubscriber(modid = "lordedor")
public class ChantierProprete {

    @SubscribeEvent
    public static void surArriveeEntite(EntityJoinLevelEvent event) {
        // Only the server cancels. Client levels return here.
        if (event.getLevel().m_5776_()) return;
        if (!event.getLevel().m_46472_().equals(Chantier.DIMENSION)) return;
        // Only Mob subclasses are refused. Players, items and other entities still join.
        if (!(event.getEntity() instanceof Mob)) return;
        event.setCanceled(true);
    }
}

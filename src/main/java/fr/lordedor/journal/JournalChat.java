package fr.lordedor.journal;

import fr.lordedor.rp.SyncRpCommand;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Journal du chat : tout ce qui s'y dit sur le serveur, horodate, identite +
 * position, pour enqueter a la lecture (menaces, insultes, accord verbal...).
 *
 * <p>On journalise le texte BRUT du joueur ({@code getRawText()}).</p>
 *
 * <p>{@code receiveCanceled = true} + priorite HIGHEST : un mod tiers qui
 * annulerait le message ne ferait pas disparaitre la trace.</p>
 */
@Mod.EventBusSubscriber(modid = "lordedor")
public class JournalChat {

    @SubscribeEvent(priority = EventPriority.HIGHEST, receiveCanceled = true)
    public static void surMessage(ServerChatEvent event) {
        ServerPlayer joueur = event.getPlayer();
        if (joueur == null) return; // pas de joueur, rien a tracer

        String nomRp = SyncRpCommand.lire(joueur, "nom_rp");
        // Line format: "who @ world x,y,z : message". The text is the player's own input as sent.
        String ligne = Journal.qui(joueur, nomRp) + " @ " + Journal.ou(joueur)
                + " : " + event.getRawText(); // texte brut saisi par le joueur

        // Goes to the daily chat-YYYY-MM-DD.log file.
        Journal.ecrire("chat", ligne);
    }
}

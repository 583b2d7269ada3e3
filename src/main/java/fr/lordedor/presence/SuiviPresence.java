package fr.lordedor.presence;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import fr.lordedor.Lordedor;
import fr.lordedor.journal.Journal;
import fr.lordedor.rp.DossierJoueurs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Suit dans le temps la présence des joueurs inscrits sur la liste blanche.
 *
 * Règle : à chaque démarrage et toutes les six heures, toute personne
 * sur la liste blanche (hors opérateurs) dont la dernière venue remonte à 60 jours ou plus
 * est retirée via la commande «/whitelist remove» et notée dans le journal.
 *
 * La date est celle du dernier «PlayerLoggedIn»/«PlayerLoggedOut», ou du retrait de la liste blanche.
 *
 * Registre persistant: un fichier JSON sous «logs/lordedor/presences.json».
 * On note la dernière fois où l'on a vu chaque uuid (connexion ou déconnexion).
 */
@Mod.EventBusSubscriber(modid = "lordedor")
public class SuiviPresence {

    /** Seuil: à partir de ce nombre de jours sans se connecter, on est retiré de la whitelist. */
    public static final int DELAI_JOURS = 60;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. The L suffixes keep the product in long.
     */
    private static final long MS_PAR_JOUR = 24L * 60L * 60L * 1000L;
    /** Six heures en ticks : la vérification périodique. */
    private static final int TICKS_ENTRE_VERIFICATIONS = 20 * 60 * 60 * 6;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /** UUID → instant (ms) où on l'a vu pour la dernière fois. */
    private static final Map<UUID, Long> DERNIERE_VENUE = new LinkedHashMap<>();
    /**
     * Names are kept only so the JSON file stays readable. The keys follow DERNIERE_VENUE.
     */
    private static final Map<UUID, String> PSEUDOS = new LinkedHashMap<>();
    private static boolean charge = false;
    private static int compteurTicks = 0;

    private static Path fichier() {
        return FMLPaths.GAMEDIR.get().resolve("logs").resolve("lordedor").resolve("presences.json");
    }

    /**
     * The flag is set before reading, so a missing or unreadable file is never retried and the
     * maps simply start empty. Every entry point calls this first.
     */
    private static synchronized void charger() {
        if (charge) return;
        charge = true;
        Path p = fichier();
        if (!Files.isRegularFile(p)) return;
        try {
            JsonObject racine = GSON.fromJson(Files.readString(p, StandardCharsets.UTF_8), JsonObject.class);
            if (racine == null) return;
            // Each key is a UUID string holding "pseudo" and "derniere". One malformed entry
            // throws, and the catch then wipes every entry, not just that one.
            for (String cle : racine.keySet()) {
                var entree = racine.getAsJsonObject(cle);
                DERNIERE_VENUE.put(UUID.fromString(cle), entree.get("derniere").getAsLong());
                PSEUDOS.put(UUID.fromString(cle), entree.get("pseudo").getAsString());
            }
        } catch (Exception e) {
            Lordedor.LOGGER.error("Releve de presence illisible, on repart a neuf", e);
            DERNIERE_VENUE.clear();
            PSEUDOS.clear();
        }
    }

    /**
     * The whole file is rewritten each time, and a missing name becomes "?". An IOException is
     * only logged, so the data survives in memory until the next write.
     */
    private static synchronized void enregistrer() {
        try {
            JsonObject racine = new JsonObject();
            DERNIERE_VENUE.forEach((id, quand) -> {
                JsonObject entree = new JsonObject();
                entree.addProperty("pseudo", PSEUDOS.getOrDefault(id, "?"));
                entree.addProperty("derniere", quand);
                racine.add(id.toString(), entree);
            });
            Path p = fichier();
            Files.createDirectories(p.getParent());
            Files.writeString(p, GSON.toJson(racine), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Lordedor.LOGGER.error("Releve de presence : ecriture impossible", e);
        }
    }

    private static void marquer(ServerPlayer joueur) {
        charger();
        // Login and logout both refresh the time, so a long session counts from when the player
        // left.
        DERNIERE_VENUE.put(joueur.m_20148_(), System.currentTimeMillis());
        PSEUDOS.put(joueur.m_20148_(), joueur.m_36316_().getName());
        enregistrer();
    }

    @SubscribeEvent
    public static void surConnexion(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer joueur) marquer(joueur);
    }

    @SubscribeEvent
    public static void surDeconnexion(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer joueur) marquer(joueur);
    }

    @SubscribeEvent
    public static void surDemarrage(ServerStartedEvent event) {
        charger();
        // Purge dès le démarrage du serveur.
        purger(event.getServer(), true);
    }

    @SubscribeEvent
    public static void surTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so each server tick is counted once.
        if (event.phase != TickEvent.Phase.END) return;
        // 20 × 60 × 60 × 6 = 432,000 ticks. The count follows server ticks, so a lagging server
        // checks less often than every six hours. The counter is not saved, but startup runs a
        // purge anyway.
        if (++compteurTicks < TICKS_ENTRE_VERIFICATIONS) return;
        compteurTicks = 0;
        purger(event.getServer(), true);
    }

    // --- Vue d'ensemble, partagée entre la commande MJ et l'automatisme ---

    public record Inscrit(String pseudo, UUID identifiant, long derniereVenue, long joursAbsence, boolean protege) {}

    /**
     * Chaque inscrit de la whitelist avec la date approximative de sa dernière venue.
     * Pour un inscrit jamais vu par le relevé, la dernière écriture de son fichier de joueur
     * sert de dernière venue (à défaut, l'instant présent).
     * La whitelist ne livre que les pseudos; les UUID se résolvent via DossierJoueurs.
     */
    public static List<Inscrit> etat(MinecraftServer serveur) {
        charger();
        long maintenant = System.currentTimeMillis();
        List<Inscrit> liste = new ArrayList<>();
        boolean nouveaute = false;

        for (String pseudo : serveur.m_6846_().m_11305_().m_5875_()) {
            Optional<GameProfile> profil = DossierJoueurs.profil(serveur, pseudo);
            // Names with no profile are never listed and never purged.
            if (profil.isEmpty()) continue; // pseudo sans compte: rien d'exploitable

            UUID id = profil.get().getId();
            Long derniere = DERNIERE_VENUE.get(id);
            if (derniere == null) {
                long derniereEcriture = DossierJoueurs.derniereEcriture(serveur, id);
                // With no player file (0 or less), the current time is used, so a member never
                // seen starts at 0 days instead of being removed at once. The seed is stored so
                // that date stays fixed afterwards.
                derniere = derniereEcriture > 0 ? derniereEcriture : maintenant;
                DERNIERE_VENUE.put(id, derniere);
                PSEUDOS.put(id, profil.get().getName());
                nouveaute = true;
            }
            // Whole days, rounded down: 59 days and 23 hours gives 59, which is not yet removed.
            liste.add(new Inscrit(
                    profil.get().getName(),
                    id,
                    derniere,
                    (maintenant - derniere) / MS_PAR_JOUR,
                    serveur.m_6846_().m_11303_(profil.get())));
        }

        if (nouveaute) enregistrer();
        // Most absent first. Saving happens before sorting and does not depend on the order.
        liste.sort((a, b) -> Long.compare(b.joursAbsence(), a.joursAbsence()));
        return liste;
    }

    /**
     * Liste les inscrits non protégés qui atteignent le seuil et, si {@code agir},
     * les retire de la liste blanche. Renvoie la liste de ces inscrits.
     */
    public static List<Inscrit> purger(MinecraftServer serveur, boolean agir) {
        List<Inscrit> sortants = new ArrayList<>();
        for (Inscrit inscrit : etat(serveur)) {
            // The threshold is inclusive: exactly 60 days means removal. Operators are skipped
            // whatever their absence.
            if (inscrit.protege() || inscrit.joursAbsence() < DELAI_JOURS) continue;
            sortants.add(inscrit);
            if (agir) {
                // Removal goes through the server's own whitelist command by name, one command and
                // one journal line per person.
                serveur.m_129892_().m_230957_(serveur.m_129893_(), "whitelist remove " + inscrit.pseudo());
                // The absence counts again from the removal, so someone put back on the list is
                // not removed again at the next check.
                DERNIERE_VENUE.put(inscrit.identifiant(), System.currentTimeMillis());
                Journal.ecrire("presence", inscrit.pseudo() + " retire de la liste blanche : "
                        + inscrit.joursAbsence() + " jours sans venir (seuil " + DELAI_JOURS + ").");
                Lordedor.LOGGER.info("Liste blanche : {} retire apres {} jours d'absence",
                        inscrit.pseudo(), inscrit.joursAbsence());
            }
        }
        if (agir && !sortants.isEmpty()) enregistrer();
        return sortants;
    }
}

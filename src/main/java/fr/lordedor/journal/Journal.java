package fr.lordedor.journal;

import fr.lordedor.Lordedor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Ecriture des journaux d'enquete Lordedor dans {@code logs/lordedor/}.
 *
 * <p>Un fichier par sujet et par jour (ex. {@code coffres-AAAA-MM-JJ.log}),
 * chaque ligne horodatee a la seconde.</p>
 */
public final class Journal {
    private static final DateTimeFormatter HEURE = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter JOUR = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private Journal() {}

    public static void ecrire(String sujet, String ligne) {
        try {
            Path dossier = FMLPaths.GAMEDIR.get().resolve("logs").resolve("lordedor");
            Files.createDirectories(dossier);
            // One file per subject and local day, e.g. subject "coffres" gives
            // coffres-YYYY-MM-DD.log. The subject goes into the file name unchanged, and a line
            // written after midnight lands in the next day's file.
            Path fichier = dossier.resolve(sujet + "-" + LocalDate.now().format(JOUR) + ".log");
            String texte = "[" + LocalTime.now().format(HEURE) + "] " + ligne + System.lineSeparator();
            // CREATE with APPEND makes the first line of the day create the file and every later
            // line add to its end.
            Files.writeString(fichier, texte, StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            // An I/O failure is reported and swallowed, so the calling event carries on and only
            // this line is lost.
            Lordedor.LOGGER.error("Journal {} : ecriture impossible", sujet, e);
        }
    }

    /** Identite RP + pseudo, format unique du journal. */
    public static String qui(ServerPlayer joueur, String nomRp) {
        String pseudo = joueur.m_36316_().getName();
        // A blank RP name, or one equal to the account name, gives just the account name;
        // otherwise the result reads "RpName (pseudo)".
        return (nomRp == null || nomRp.isBlank() || nomRp.equals(pseudo))
                ? pseudo : nomRp + " (" + pseudo + ")";
    }

    /** Où se trouve le joueur : monde (chemin de la dimension) et coordonnées. */
    public static String ou(ServerPlayer joueur) {
        return joueur.m_9236_().m_46472_().m_135782_().m_135815_()
                + " " + joueur.m_20183_().m_123341_()
                + "," + joueur.m_20183_().m_123342_()
                + "," + joueur.m_20183_().m_123343_();
    }

    /**
     * Position precisee quand elle est connue (endroit du dernier clic droit sur
     * un bloc) ; sinon position du joueur.
     */
    public static String ou(ServerPlayer joueur, BlockPos position) {
        // A null position falls back to the player's own position.
        if (position == null) return ou(joueur);
        return joueur.m_9236_().m_46472_().m_135782_().m_135815_()
                + " " + position.m_123341_() + "," + position.m_123342_() + "," + position.m_123343_();
    }
}

package fr.lordedor.rp;

import com.mojang.authlib.GameProfile;

import fr.lordedor.Lordedor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

/**
 * L'accès aux fichiers {@code uuid.dat} du dossier du monde, afin de lire
 * un joueur qui n'est pas connecté.
 */
public final class DossierJoueurs {

    private DossierJoueurs() {}

    /**
     * Le profil correspondant à un pseudonyme, s'il est déjà connu du
     * cache de profils du serveur.
     *
     * @return vide si le serveur n'a pas de cache de profils ou si le
     *     pseudonyme n'y figure pas.
     */
    public static Optional<GameProfile> profil(MinecraftServer serveur, String pseudo) {
        // Without a profile cache no name can be mapped to a UUID, so the lookup answers empty
        // rather than failing.
        return serveur.m_129927_() == null
            ? Optional.empty()
            : serveur.m_129927_().m_10996_(pseudo);
    }

    /**
     * Le chemin de l'{@code uuid.dat} d'un joueur. Ne regarde pas s'il
     * existe.
     */
    public static Path fichier(MinecraftServer serveur, UUID identifiant) {
        // The file name is the hyphenated UUID string followed by ".dat".
        return serveur.m_129843_(LevelResource.f_78176_)
            .resolve(identifiant.toString() + ".dat");
    }

    /**
     * Ce joueur a-t-il déjà un fichier.
     */
    public static boolean existe(MinecraftServer serveur, UUID identifiant) {
        return Files.isRegularFile(fichier(serveur, identifiant));
    }

    /**
     * Quand ce fichier a été écrit pour la dernière fois.
     *
     * @return 0 si le fichier n'existe pas ou si la date n'a pas pu être lue.
     */
    public static long derniereEcriture(MinecraftServer serveur, UUID identifiant) {
        try {
            Path p = fichier(serveur, identifiant);
            // A missing file and an unreadable date both give 0, so callers cannot tell them
            // apart.
            return Files.isRegularFile(p) ? Files.getLastModifiedTime(p).toMillis() : 0;
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Lire le contenu du fichier d'un joueur absent.
     *
     * @throws IOException s'il n'y a pas de fichier ou s'il n'a pas pu être lu.
     */
    public static CompoundTag lire(MinecraftServer serveur, UUID identifiant) throws IOException {
        File f = fichier(serveur, identifiant).toFile();
        // Checked first so that a missing file surfaces as this IOException, which
        // InventaireHorsLigne's constructor passes on.
        if (!f.isFile()) {
            throw new IOException("aucun fichier pour " + identifiant);
        }
        return NbtIo.m_128937_(f);
    }

    /**
     * Réécrire le fichier d'un joueur qui n'est pas connecté.
     *
     * L'ancien fichier est d'abord copié en {@code .dat_lordedor}, puis les
     * données sont écrites dans un fichier temporaire qui remplace ensuite
     * l'original.
     *
     * @throws IOException si le fichier n'a pas pu être écrit.
     */
    public static void ecrire(MinecraftServer serveur, UUID identifiant, CompoundTag donnees)
            throws IOException {
        Path cible = fichier(serveur, identifiant);
        Path sauvegarde = cible.resolveSibling(identifiant + ".dat_lordedor");
        Path temporaire = cible.resolveSibling(identifiant + ".dat_lordedor_tmp");

        // A player without a file gets no backup; an earlier backup is overwritten, so only the
        // state before the latest write is kept.
        if (Files.isRegularFile(cible)) {
            Files.copy(cible, sauvegarde, StandardCopyOption.REPLACE_EXISTING);
        }
        // Written beside the target so that the move below stays on the same file system.
        NbtIo.m_128944_(donnees, temporaire.toFile());

        try {
            // Remplacement atomique quand le système de fichiers le
            // permet, simple sinon.
            Files.move(temporaire, cible,
                StandardCopyOption.REPLACE_EXISTING,
                StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException echecAtomique) {
            Lordedor.LOGGER.warn("Remplacement atomique refuse pour {}, repli simple", identifiant);
            // If this move fails as well, the IOException reaches the caller and the temporary
            // file stays in place.
            Files.move(temporaire, cible, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

/*
 * Loads, once per run, the set of Conquest block ids listed in a group text file inside the
 * Conquest mod file, and answers whether a given block is one of them. The loaded flag is set
 * before any work, so if the mod is absent or the read fails, the set stays empty and the read is
 * not retried. contains and size both call load first, so callers need no setup step. parse keeps
 * only lines that are not blank, do not start with #, and yield an id in the conquest namespace.
 */
package fr.lordedor.compat.conquest;

import fr.lordedor.Lordedor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Lit la categorie de stockage de Conquest.
 *
 * <p>Le fichier est lu depuis les ressources du fichier de mod Conquest via
 * Forge.</p>
 */
public final class ConquestStorageCatalog {
    private static final String CONQUEST_MOD_ID = "conquest";
    private static final String[] STORAGE_GROUP = {
        "assets", "conquest", "groups", "hh_storage.txt"
    };

    /**
     * Starts empty and is replaced at most once, by the immutable set from parse; it stays empty
     * if the mod is absent or reading fails.
     */
    private static Set<ResourceLocation> storageBlocks = Set.of();
    private static boolean loaded;

    private ConquestStorageCatalog() {
    }

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        // Setting the flag before the checks means a failed or skipped load is never attempted
        // again, and synchronized keeps two first callers from reading the file twice.
        loaded = true;

        if (!ModList.get().isLoaded(CONQUEST_MOD_ID)) {
            return;
        }

        try {
            Path group = ModList.get().getModFileById(CONQUEST_MOD_ID)
                .getFile()
                .findResource(STORAGE_GROUP);
            storageBlocks = parse(Files.readAllLines(group));
            Lordedor.LOGGER.info(
                "Patch Conquest : {} blocs de stockage détectés.",
                storageBlocks.size());
        } catch (IOException | RuntimeException exception) {
            Lordedor.LOGGER.error(
                "Impossible de lire la catégorie Stockage de Conquest.",
                exception);
        }
    }

    /**
     * Example: the lines "  # note", "", " conquest:crate " and "minecraft:chest" give
     * {conquest:crate}, because the line is stripped and only the conquest namespace is kept;
     * duplicates collapse into one entry.
     */
    static Set<ResourceLocation> parse(final Collection<String> lines) {
        final Set<ResourceLocation> result = new LinkedHashSet<>();
        for (final String rawLine : lines) {
            final String line = rawLine.strip();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            final ResourceLocation id = ResourceLocation.m_135820_(line);
            if (id != null && CONQUEST_MOD_ID.equals(id.m_135827_())) {
                result.add(id);
            }
        }
        return Set.copyOf(result);
    }

    public static boolean contains(final Block block) {
        load();
        final ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        // A block with no registry key counts as not being storage.
        return id != null && storageBlocks.contains(id);
    }

    public static int size() {
        load();
        return storageBlocks.size();
    }
}

/*
 * Keeps one saved, newest-first list of player deaths for the whole server, with at most ten
 * entries per player id. get loads the list or starts an empty one, add puts a death at the front
 * and trims it, and the two lookups read the list back for the history command.
 */
package fr.lordedor.death;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public final class DeathHistoryData extends SavedData {
    private static final String DATA_NAME = "lordedor_death_history";
    private static final int MAX_DEATHS_PER_PLAYER = 10;

    private final List<DeathRecord> deaths = new ArrayList<>();

    /**
     * Every caller goes through this lookup, so all of them share one instance stored under
     * DATA_NAME. load is passed as the reader for existing data and the no-argument constructor as
     * the fallback.
     */
    public static DeathHistoryData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(DeathHistoryData::load, DeathHistoryData::new, DATA_NAME);
    }

    private static DeathHistoryData load(CompoundTag tag) {
        DeathHistoryData data = new DeathHistoryData();
        ListTag list = tag.m_128437_("Deaths", Tag.TAG_COMPOUND);
        for (Tag value : list) {
            data.deaths.add(DeathRecord.load((CompoundTag) value));
        }
        return data;
    }

    public void add(DeathRecord record) {
        deaths.add(0, record);

        // Newest first: drop this player's entries beyond the per-player limit
        int perPlayer = 0;
        // Example: a player with ten entries dies again. The new record is the first match, so the
        // old tenth entry becomes the eleventh and is removed, and i-- keeps the loop from
        // skipping the element that slides into its place.
        for (int i = 0; i < deaths.size(); i++) {
            if (deaths.get(i).playerId().equals(record.playerId()) && ++perPlayer > MAX_DEATHS_PER_PLAYER) {
                deaths.remove(i--);
            }
        }
        m_77762_();
    }

    /**
     * Matching is by name with case ignored, not by id. limit still caps the result at ten, newest
     * first, even when several ids share one name.
     */
    public List<DeathRecord> findByName(String name) {
        return deaths.stream().filter(death -> death.playerName().equalsIgnoreCase(name)).limit(MAX_DEATHS_PER_PLAYER).toList();
    }

    public Set<String> playerNames() {
        Set<String> names = new LinkedHashSet<>();
        deaths.forEach(death -> names.add(death.playerName()));
        return names;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        deaths.forEach(death -> list.add(death.save()));
        tag.m_128365_("Deaths", list);
        return tag;
    }
}

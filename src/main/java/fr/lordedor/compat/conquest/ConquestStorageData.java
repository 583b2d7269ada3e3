/*
 * Per-level saved data holding item inventories for Conquest storage blocks, keyed by packed
 * position plus block id. Event handlers call get for the level's instance, then getOrCreate when
 * a container is opened and dropAndRemove when it is destroyed. Each inventory calls back into the
 * enclosing data on every slot change, so edits made through a menu end up in the save. Sizes are
 * limited to 9 or 18 slots, and an inventory only ever grows, with its items copied into a larger
 * handler.
 */
package fr.lordedor.compat.conquest;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Inventaires persistes pour les contenants Conquest.
 *
 * <p>La cle combine la position et l'identifiant du bloc pour ne pas melanger
 * un emplacement reutilise par un bloc de stockage different.</p>
 */
public final class ConquestStorageData extends SavedData {
    public static final int SMALL_SLOTS = 9;
    public static final int FULL_BLOCK_SLOTS = 18;

    private static final String DATA_NAME = "lordedor_conquest_storage";

    /**
     * Keys compare by record equality on the packed long and the id, so the same spot holding a
     * different storage block gets a separate inventory.
     */
    private final Map<StorageKey, StoredInventory> inventories = new HashMap<>();

    public static ConquestStorageData get(final ServerLevel level) {
        // Fetches the entry named DATA_NAME from the level's data storage, building it with load
        // from a saved tag or with the no-argument constructor when there is none.
        return level.m_8895_().m_164861_(
            ConquestStorageData::load,
            ConquestStorageData::new,
            DATA_NAME);
    }

    private static ConquestStorageData load(final CompoundTag root) {
        final ConquestStorageData data = new ConquestStorageData();
        final ListTag entries = root.m_128437_("Containers", Tag.TAG_COMPOUND);
        for (final Tag rawEntry : entries) {
            final CompoundTag entry = (CompoundTag) rawEntry;
            final ResourceLocation blockId =
                ResourceLocation.m_135820_(entry.m_128461_("Block"));
            // An entry whose Block string gives no id is dropped here, so it is also missing from
            // the next save.
            if (blockId == null) {
                continue;
            }
            final StorageKey key =
                new StorageKey(entry.m_128454_("Pos"), blockId);
            // A missing Size defaults to 9, and any stored value is normalized: 12 becomes 9 and
            // 27 becomes 18.
            final int size = entry.m_128425_("Size", Tag.TAG_INT)
                ? entry.m_128451_("Size")
                : SMALL_SLOTS;
            final StoredInventory inventory =
                data.new StoredInventory(normalizeSize(size));
            inventory.deserializeNBT(entry.m_128469_("Inventory"));
            // Entries are put straight into the map, so loading does not mark the data for saving.
            data.inventories.put(key, inventory);
        }
        return data;
    }

    public ItemStackHandler getOrCreate(
        final BlockPos pos, final ResourceLocation blockId, final int requestedSize) {
        final StorageKey key = new StorageKey(pos.m_121878_(), blockId);
        final int size = normalizeSize(requestedSize);
        StoredInventory current = inventories.get(key);
        // A fresh empty inventory is stored without calling m_77762_; its first slot change does
        // that through StoredInventory.
        if (current == null) {
            current = new StoredInventory(size);
            inventories.put(key, current);
            return current;
        }

        // Inventories never shrink: an 18-slot inventory requested with 9 is returned as is, with
        // 18 slots.
        if (current.getSlots() >= size) {
            return current;
        }

        // Growth goes from 9 to 18 slots: slots 0 to 8 are copied over, the new handler replaces
        // the old one under the same key, and m_77762_ is called so the new size reaches the save.
        final StoredInventory enlarged = new StoredInventory(size);
        for (int slot = 0; slot < current.getSlots(); slot++) {
            enlarged.setStackInSlot(slot, current.getStackInSlot(slot));
        }
        inventories.put(key, enlarged);
        m_77762_();
        return enlarged;
    }

    public void dropAndRemove(
        final ServerLevel level, final BlockPos pos, final ResourceLocation blockId) {
        // Removing before dropping means a second break or explosion at the same spot finds
        // nothing and cannot duplicate items.
        final StoredInventory inventory =
            inventories.remove(new StorageKey(pos.m_121878_(), blockId));
        if (inventory == null) {
            return;
        }
        for (int slot = 0; slot < inventory.getSlots(); slot++) {
            final ItemStack stack = inventory.getStackInSlot(slot);
            if (!stack.m_41619_()) {
                // Each non-empty slot is dropped as a copy at the block position; the removed
                // inventory is discarded afterwards.
                Block.m_49840_(level, pos, stack.m_41777_());
            }
        }
        m_77762_();
    }

    @Override
    public CompoundTag m_7176_(final CompoundTag root) {
        final ListTag entries = new ListTag();
        inventories.forEach((key, inventory) -> {
            final CompoundTag entry = new CompoundTag();
            entry.m_128356_("Pos", key.pos());
            entry.m_128359_("Block", key.blockId().toString());
            entry.m_128405_("Size", inventory.getSlots());
            entry.m_128365_("Inventory", inventory.serializeNBT());
            entries.add(entry);
        });
        root.m_128365_("Containers", entries);
        return root;
    }

    /**
     * pos holds the long produced by m_121878_ in getOrCreate and dropAndRemove, and read back
     * from the Pos tag.
     */
    private record StorageKey(long pos, ResourceLocation blockId) {
    }

    /**
     * 18 or more gives 18; anything else, including 0 or a negative value, gives 9.
     */
    private static int normalizeSize(final int size) {
        return size >= FULL_BLOCK_SLOTS ? FULL_BLOCK_SLOTS : SMALL_SLOTS;
    }

    /**
     * The class is non-static so that each slot change can reach the enclosing data instance.
     */
    private final class StoredInventory extends ItemStackHandler {
        private StoredInventory(final int size) {
            super(size);
        }

        @Override
        protected void onContentsChanged(final int slot) {
            ConquestStorageData.this.m_77762_();
        }
    }
}

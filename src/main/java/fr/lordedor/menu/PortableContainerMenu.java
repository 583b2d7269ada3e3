/*
 * Edits the nine item slots stored in the NBT of a portable container stack held in one player
 * inventory slot. The stack's list tag is loaded into a handler once, and every handler change is
 * written back into that same stack's tag. The slot holding the container is locked against
 * pickup, clicks, number-key swaps and shift-clicks, so the stack being edited cannot leave its
 * slot. The menu stays valid only while that exact stack object is still in its slot.
 */
package fr.lordedor.menu;

import fr.lordedor.item.PortableContainerItem;
import fr.lordedor.registry.ModMenus;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class PortableContainerMenu extends AbstractContainerMenu {
    private static final String ITEMS_TAG = "LordedorItems";
    private static final int SIZE = 9;

    private final Inventory playerInventory;
    private final int sourceInventorySlot;
    private final ItemStack containerStack;
    private final PortableContainerItem containerItem;
    private final ItemStackHandler contents;
    /**
     * Menu index of the slot showing the container; it stays -1 when the source index is not one
     * of the player slots added below.
     */
    private int sourceMenuSlot = -1;

    public PortableContainerMenu(int id, Inventory playerInventory, int sourceInventorySlot) {
        super(ModMenus.PORTABLE_CONTAINER.get(), id);
        this.playerInventory = playerInventory;
        this.sourceInventorySlot = sourceInventorySlot;
        // Keeps the stack object itself, so saves write into the stack the player holds.
        this.containerStack = playerInventory.m_8020_(sourceInventorySlot);
        // With a non-portable item this is null, which makes the handler accept nothing, gives a
        // slot limit of 0 and makes the menu invalid.
        this.containerItem = containerStack.m_41720_() instanceof PortableContainerItem portable ? portable : null;
        this.contents = createContents();

        for (int column = 0; column < SIZE; column++) {
            m_38897_(new SlotItemHandler(contents, column, 8 + column * 18, 18));
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                addPlayerSlot(column + row * 9 + 9, 8 + column * 18, 49 + row * 18);
            }
        }
        for (int column = 0; column < 9; column++) {
            addPlayerSlot(column, 8 + column * 18, 107);
        }
    }

    private ItemStackHandler createContents() {
        ItemStackHandler handler = new ItemStackHandler(SIZE) {
            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                return containerItem != null && containerItem.canStore(stack);
            }

            @Override
            public int getSlotLimit(int slot) {
                return containerItem == null ? 0 : containerItem.storedStackLimit();
            }

            @Override
            protected void onContentsChanged(int slot) {
                // Writes back after each change, so the stack's tag always matches the slots.
                saveContents(this);
            }
        };
        CompoundTag tag = containerStack.m_41783_();
        if (tag != null && tag.m_128425_(ITEMS_TAG, Tag.TAG_LIST)) {
            CompoundTag serialized = new CompoundTag();
            serialized.m_128365_("Items", tag.m_128437_(ITEMS_TAG, Tag.TAG_COMPOUND));
            // The handler reads Items and Size, so Size is forced to 9 and the handler keeps nine
            // slots whatever the stored list holds.
            serialized.m_128405_("Size", SIZE);
            handler.deserializeNBT(serialized);
        }
        return handler;
    }

    private void saveContents(ItemStackHandler handler) {
        if (containerItem == null || containerStack.m_41619_()) return;
        CompoundTag serialized = handler.serializeNBT();
        ListTag items = serialized.m_128437_("Items", Tag.TAG_COMPOUND);
        // Only the Items list is stored, as a copy, under the mod's key in the stack's tag, which
        // is created if missing.
        containerStack.m_41784_().m_128365_(ITEMS_TAG, items.m_6426_());
    }

    private void addPlayerSlot(int inventoryIndex, int x, int y) {
        Slot slot = new Slot(playerInventory, inventoryIndex, x, y) {
            @Override
            public boolean m_8010_(Player player) {
                // The container's own slot can never be picked up from.
                return inventoryIndex != sourceInventorySlot && super.m_8010_(player);
            }
        };
        m_38897_(slot);
        // The slot just added is the last one; for example a source in hotbar slot 3 gives 9 + 27
        // + 3 = 39.
        if (inventoryIndex == sourceInventorySlot) sourceMenuSlot = f_38839_.size() - 1;
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Blocks clicks on the container's slot, number-key swaps whose button equals its hotbar
        // index, and the offhand swap when it is held in slot 40.
        if (slotId == sourceMenuSlot
                || (clickType == ClickType.SWAP && button == sourceInventorySlot)
                || (clickType == ClickType.SWAP && sourceInventorySlot == 40 && button == 40)) return;
        super.m_150399_(slotId, button, clickType, player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_() || index == sourceMenuSlot) return ItemStack.f_41583_;
        ItemStack original = slot.m_7993_();
        ItemStack result = original.m_41777_();
        // Storage stacks go to the player slots from the end; player stacks enter storage only if
        // the container can store them.
        if (index < SIZE) {
            if (!m_38903_(original, SIZE, f_38839_.size(), true)) return ItemStack.f_41583_;
        } else if (containerItem == null || !containerItem.canStore(original)
                || !m_38903_(original, 0, SIZE, false)) {
            return ItemStack.f_41583_;
        }
        if (original.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return result;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Compares by identity, so moving or replacing the stack closes the menu.
        return containerItem != null && playerInventory.m_8020_(sourceInventorySlot) == containerStack;
    }
}

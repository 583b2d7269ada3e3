/*
 * Backs a storage block's screen with a menu: the handler's slots come first, in rows of nine,
 * then the player's 27 main slots and 9 hotbar slots below them. The client builds the menu from a
 * buffer and gets an empty handler of the sent size, while the server passes the block's real
 * handler. Shift-clicks move stacks between the storage range and the player range. The menu stays
 * open only near the block and while the same block id sits at its position.
 */
package fr.lordedor.menu;

import fr.lordedor.compat.conquest.ConquestStorageCatalog;
import fr.lordedor.registry.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

public final class ConquestStorageMenu extends AbstractContainerMenu {
    private final BlockPos pos;
    private final ResourceLocation blockId;
    private final int size;

    public ConquestStorageMenu(int id, Inventory playerInventory, FriendlyByteBuf data) {
        // Reads the slot count, the position and the block id in that order, so the sender must
        // write them in the same order.
        this(id, playerInventory, data.m_130242_(), data.m_130135_(), data.m_130281_());
    }

    private ConquestStorageMenu(int id, Inventory playerInventory, int size, BlockPos pos, ResourceLocation blockId) {
        this(id, playerInventory, pos, blockId, new ItemStackHandler(size));
    }

    public ConquestStorageMenu(int id, Inventory playerInventory, BlockPos pos, ResourceLocation blockId,
                               ItemStackHandler contents) {
        super(ModMenus.CONQUEST_STORAGE.get(), id);
        this.pos = pos.m_7949_();
        this.blockId = blockId;
        this.size = contents.getSlots();
        int rows = rows();
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < 9; column++) {
                // Handler index runs row by row, each slot 18 pixels apart; for example row 1,
                // column 2 is slot 11 at x 44, y 36.
                int slot = column + row * 9;
                m_38897_(new SlotItemHandler(contents, slot, 8 + column * 18, 18 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Player indices 9 to 35 are the main inventory, placed below the last storage
                // row.
                m_38897_(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 31 + rows * 18 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            // Hotbar indices 0 to 8 sit one row plus a 4 pixel gap under the third main row.
            m_38897_(new Slot(playerInventory, column, 8 + column * 18, 89 + rows * 18));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack source = slot.m_7993_();
        ItemStack original = source.m_41777_();
        // Indices below size are storage, so they go to the player slots, filled from the end;
        // player stacks go into storage from the front.
        if (index < size) {
            if (!m_38903_(source, size, f_38839_.size(), true)) return ItemStack.f_41583_;
        } else if (!m_38903_(source, 0, size, false)) return ItemStack.f_41583_;
        // Returning the copy made before the move, rather than empty, lets the caller repeat the
        // shift-click until nothing more moves.
        if (source.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return original;
    }

    public int rows() { return size / 9; }

    @Override
    public boolean m_6875_(Player player) {
        // The 64 is a squared distance from the block's centre, so the reach is 8 blocks.
        if (player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) > 64.0D) return false;
        ResourceLocation currentId = ForgeRegistries.BLOCKS.getKey(player.m_9236_().m_8055_(pos).m_60734_());
        // The catalog check runs only on a server level; a client accepts any block whose id
        // matches.
        return blockId.equals(currentId)
                && (!(player.m_9236_() instanceof ServerLevel)
                || ConquestStorageCatalog.contains(player.m_9236_().m_8055_(pos).m_60734_()));
    }
}

// Stand-in for Minecraft's RandomizableContainerBlockEntity: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** A block entity holding items (the subclass keeps the list) and opening a menu; loot tables are only carried by name. */
public abstract class RandomizableContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    /** lootTable */
    protected String f_59605_;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    protected abstract NonNullList<ItemStack> m_7086_(); // getItems
    protected abstract void m_6520_(NonNullList<ItemStack> items); // setItems
    protected abstract Component m_6820_(); // getDefaultName
    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory); // createMenu

    /** tryLoadLootTable: true when the tag names a loot table (then items are not read) */
    protected boolean m_59631_(CompoundTag tag) {
        if (!tag.m_128425_("LootTable", 8)) return false;
        f_59605_ = tag.m_128461_("LootTable");
        return true;
    }

    /** trySaveLootTable: true when a loot table is pending (then items are not written) */
    protected boolean m_59634_(CompoundTag tag) {
        if (f_59605_ == null) return false;
        tag.m_128359_("LootTable", f_59605_);
        return true;
    }

    @Override public Component m_5446_() { return m_6820_(); } // getDisplayName

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return m_6555_(id, inventory); }

    @Override
    public boolean m_7983_() {
        for (ItemStack s : m_7086_()) if (!s.m_41619_()) return false;
        return true;
    }

    @Override public ItemStack m_8020_(int slot) { return m_7086_().get(slot); }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack s = m_7086_().get(slot);
        if (s.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack taken = s.m_41620_(count);
        m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack s = m_7086_().get(slot);
        m_7086_().set(slot, ItemStack.f_41583_);
        return s;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        m_7086_().set(slot, stack);
        if (stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    /** stillValid: the block entity is still in its level, and the player within 8 blocks */
    @Override
    public boolean m_6542_(Player player) {
        if (f_58857_ == null || f_58857_.m_7702_(f_58858_) != this) return false;
        return player.m_20275_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 0.5, f_58858_.m_123343_() + 0.5) <= 64.0;
    }

    @Override
    public void m_6211_() {
        for (int i = 0; i < m_7086_().size(); i++) m_7086_().set(i, ItemStack.f_41583_);
    }
}

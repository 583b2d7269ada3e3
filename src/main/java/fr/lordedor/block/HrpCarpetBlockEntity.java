/*
 * Block entity holding a 27-slot inventory that is shown through the vanilla chest menu. The item
 * list starts as empty stacks, can be swapped by the base class through the list setter, and is
 * rebuilt on every load before saved stacks are read. The inherited tag checks decide on load and
 * on save whether the stacks are read or written at all.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tapis de stockage : inventaire persistant de 27 emplacements,
 * ouvert comme un coffre à trois rangées.
 */
public class HrpCarpetBlockEntity extends RandomizableContainerBlockEntity {

    public static final int TAILLE = 27;

    /**
     * The list is sized from TAILLE, and m_6643_ reports the same constant, so both must change
     * together.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(TAILLE, ItemStack.f_41583_);

    public HrpCarpetBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.HRP_CARPET.get(), pos, state);
    }

    @Override
    protected NonNullList<ItemStack> m_7086_() {
        return items;
    }

    @Override
    protected void m_6520_(NonNullList<ItemStack> list) {
        this.items = list;
    }

    @Override
    public int m_6643_() {
        return TAILLE;
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.lordedor.hrp_carpet");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        // The 27 slots fill a chest grid of three rows of 9.
        return ChestMenu.m_39237_(id, inventory, this);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Resetting to 27 empty stacks first means slots absent from the tag end up empty instead
        // of keeping stacks from before the load.
        items = NonNullList.m_122780_(m_6643_(), ItemStack.f_41583_);
        // Saved stacks are read only when the inherited check on the tag returns false.
        if (!this.m_59631_(tag)) {
            ContainerHelper.m_18980_(tag, items);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The save path uses its own inherited check, m_59634_, to decide whether the stacks are
        // written.
        if (!this.m_59634_(tag)) {
            ContainerHelper.m_18973_(tag, items);
        }
    }
}

package fr.lordedor.block;

import fr.lordedor.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Entité du panneau flottant : contenu géré par la classe parente, avec un
 * booléen verrouillé/déverrouillé stocké dans le champ Locked de l'NBT.
 * Sans ce champ, le panneau est déverrouillé.
 */
public class HrpFloatingMjBlockEntity extends HrpFloatingPanelBlockEntity {

    private boolean locked;

    public HrpFloatingMjBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.HRP_FLOATING_MJ.get(), pos, state);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        // m_6596_ is called on every set, even when the value does not change.
        this.m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Written on every save. The key must match the one read in m_142466_.
        tag.m_128379_("Locked", locked);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // absent : déverrouillé
        this.locked = tag.m_128441_("Locked") && tag.m_128471_("Locked");
    }
}

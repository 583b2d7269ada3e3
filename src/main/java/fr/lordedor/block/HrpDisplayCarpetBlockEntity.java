/*
 * Block entity for a 9-slot display inventory whose contents are also sent to clients. Opening it
 * builds a DispenserMenu over a RotatedContainer view. The player's position relative to the block
 * centre picks a viewer side, and the turn from the block's FACING to that side picks one of four
 * slot maps. Every slot access through the view is translated by that map onto the same backing
 * list. Inventory changes on the server trigger a block update so the update tag reaches clients.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DispenserMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Tapis d'étalage : inventaire persistant de 9 emplacements,
 * synchronisé avec les clients pour l'affichage.
 */
public class HrpDisplayCarpetBlockEntity extends RandomizableContainerBlockEntity {

    public static final int SIZE = 9;

    /**
     * Starts as 9 empty stacks and is replaced on each load and whenever the base class calls the
     * list setter.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);

    public HrpDisplayCarpetBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.HRP_DISPLAY_CARPET.get(), pos, state);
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
        return SIZE;
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.lordedor.hrp_display_carpet");
    }

    // La grille 3x3 est tournée selon le côté du tapis où se tient le joueur.
    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        Player player = inventory.f_35978_;
        Direction carpetFront = m_58900_().m_61143_(HrpDisplayCarpetBlock.FACING);
        Direction viewerSide = getViewerSide(player);
        int rotation = getRelativeRotation(carpetFront, viewerSide);
        // The view wraps this entity itself, so changes made through the menu land in this
        // inventory and go through the m_6596_ override below.
        Container rotatedContainer = new RotatedContainer(this, SLOT_MAPS[rotation]);

        // DispenserMenu vanilla sert d'écran 3x3 pour le conteneur tourné.
        return new DispenserMenu(id, inventory, rotatedContainer);
    }

    private Direction getViewerSide(Player player) {
        // Offsets are measured from the block centre, hence the +0.5. Example: a player at x =
        // 10.8 beside a block at x = 10 gives dx = 0.3.
        double dx = player.m_20185_() - (f_58858_.m_123341_() + 0.5);
        double dz = player.m_20189_() - (f_58858_.m_123343_() + 0.5);
        // A tie (|dx| == |dz|) falls to the Z branch. Example: dx = -2 and dz = 0.5 gives WEST.
        if (Math.abs(dx) > Math.abs(dz)) {
            // le joueur est surtout décalé sur l'axe X
            return (dx > 0) ? Direction.EAST : Direction.WEST;
        }
        // Within 0.05 on both axes the signs are unreliable, so the side is taken from the
        // player's horizontal direction instead.
        if (Math.abs(dz) > 0.05) {
            return (dz > 0) ? Direction.SOUTH : Direction.NORTH;
        }
        // joueur quasi au centre : fallback stable
        return player.m_6350_().m_122424_();
    }

    private int getRelativeRotation(Direction front, Direction viewer) {
        int frontIndex = directionIndex(front);
        int viewerIndex = directionIndex(viewer);
        // Adding 4 keeps the value positive before the modulo. Example: front EAST (3), viewer
        // SOUTH (0) gives (0 - 3 + 4) % 4 = 1.
        return (viewerIndex - frontIndex + 4) % 4;
    }

    /**
     * SOUTH, WEST, NORTH, EAST map to 0 to 3 in quarter-turn order. Vertical directions fall to
     * the default and count as SOUTH.
     */
    private int directionIndex(Direction direction) {
        return switch (direction) {
            case SOUTH -> 0;
            case WEST -> 1;
            case NORTH -> 2;
            case EAST -> 3;
            default -> 0;
        };
    }

    /**
     * Each row is a permutation of 0 to 8 and is indexed by the rotation from getRelativeRotation.
     * Position i holds the backing slot shown in menu slot i. Row 0 is the identity and row 2
     * reverses the grid. Rows 1 and 3 are quarter turns in opposite senses: in row 1, menu slot 0
     * shows backing slot 2.
     */
    private static final int[][] SLOT_MAPS = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8},
            {2, 5, 8, 1, 4, 7, 0, 3, 6},
            {8, 7, 6, 5, 4, 3, 2, 1, 0},
            {6, 3, 0, 7, 4, 1, 8, 5, 2}
    };

    /**
     * Only slot indices are remapped. Size, emptiness, change marking, access checks, open, close
     * and clear go straight to the wrapped container. Slots outside 0 to 8 fail on the array
     * lookup in map.
     */
    private static class RotatedContainer implements Container {
        private final Container original;
        private final int[] mapping;

        public RotatedContainer(Container original, int[] mapping) {
            this.original = original;
            this.mapping = mapping;
        }

        private int map(int slot) {
            return mapping[slot];
        }

        @Override public int m_6643_() { return original.m_6643_(); }
        @Override public boolean m_7983_() { return original.m_7983_(); }
        @Override public ItemStack m_8020_(int slot) { return original.m_8020_(map(slot)); }
        @Override public ItemStack m_7407_(int slot, int amount) { return original.m_7407_(map(slot), amount); }
        @Override public ItemStack m_8016_(int slot) { return original.m_8016_(map(slot)); }
        @Override public void m_6836_(int slot, ItemStack stack) { original.m_6836_(map(slot), stack); }
        /**
         * Forwarding change marking is what lets menu edits reach the sync in this entity's own
         * override.
         */
        @Override public void m_6596_() { original.m_6596_(); }
        @Override public boolean m_6542_(Player player) { return original.m_6542_(player); }
        @Override public boolean m_7013_(int slot, ItemStack stack) { return original.m_7013_(map(slot), stack); }
        @Override public void m_5856_(Player player) { original.m_5856_(player); }
        @Override public void m_5785_(Player player) { original.m_5785_(player); }
        @Override public void m_6211_() { original.m_6211_(); }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Same reset as on a fresh list, so slots missing from the tag end up empty.
        items = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        if (!this.m_59631_(tag)) {
            ContainerHelper.m_18980_(tag, items);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (!this.m_59634_(tag)) {
            ContainerHelper.m_18973_(tag, items);
        }
    }

    // Déclenche la resynchronisation client lors d'un changement d'inventaire
    @Override
    public void m_6596_() {
        super.m_6596_();
        // Skipped when no level is attached or when the level's f_46443_ flag is set.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            BlockState state = m_58900_();
            // Old and new states are the same object: nothing about the block changes, and the
            // call serves only to send the update to clients.
            f_58857_.m_7260_(f_58858_, state, state, 2);
        }
    }

    // ---- Synchronisation client : le tag de mise à jour contient l'inventaire ----
    @Override
    public CompoundTag m_5995_() {
        // The update tag is the inherited m_187482_ result, so it follows the entity's saved data
        // rather than a separate hand-built tag.
        return this.m_187482_();
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is built from this block entity, and m_58483_ returns it unchanged.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    // Paquet de mise à jour du block entity envoyé aux clients.
    @Override
    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}

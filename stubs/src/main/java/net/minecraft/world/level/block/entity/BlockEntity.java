// Stand-in for Minecraft's BlockEntity: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Data kept with a block at a position; the level sets itself in when the entity joins it. */
public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    /** level */
    public Level f_58857_;
    /** worldPosition */
    public final BlockPos f_58858_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.m_7949_();
        this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() { return type; } // getType
    public BlockPos m_58899_() { return f_58858_; } // getBlockPos
    public BlockState m_58900_() { return blockState; } // getBlockState
    public void m_155250_(BlockState state) { blockState = state; } // setBlockState
    public Level m_58904_() { return f_58857_; } // getLevel
    public void m_142339_(Level level) { f_58857_ = level; } // setLevel
    public void m_7651_() { } // setRemoved

    /** setChanged: the data changed and must be saved (nothing more in the stand-in) */
    public void m_6596_() {}

    /** saveAdditional: writes the entity's data */
    protected void m_183515_(CompoundTag tag) {}

    /** load: reads what saveAdditional wrote */
    public void m_142466_(CompoundTag tag) {}

    /** saveWithoutMetadata */
    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** getUpdateTag: what a client gets on chunk load */
    public CompoundTag m_5995_() { return new CompoundTag(); }

    /** getUpdatePacket: none by default */
    public Packet<ClientGamePacketListener> m_58483_() { return null; }
}

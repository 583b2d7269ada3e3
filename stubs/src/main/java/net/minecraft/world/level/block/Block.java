// Stand-in for Minecraft's Block: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    private final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        stateDefinition = builder.m_61101_(BlockState::new);
        m_49959_(stateDefinition.m_61090_());
    }

    /** createBlockStateDefinition: the properties this block's states carry */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void m_49959_(BlockState state) { defaultState = state; } // registerDefaultState
    public final BlockState m_49966_() { return defaultState; } // defaultBlockState
    public StateDefinition<Block, BlockState> m_49965_() { return stateDefinition; } // getStateDefinition

    /** getStateForPlacement */
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    /** isRandomlyTicking */
    public boolean m_6724_(BlockState state) { return f_60439_.isRandomlyTicking; }

    /** getCloneItemStack: what pick-block gives */
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }

    /** playerWillDestroy: a player is about to break this block */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {}

    /** playerDestroy: a player broke it (block already removed); drops what it drops */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        m_49950_(state, level, pos);
    }

    /** dropResources: what its loot table gives (lootFrom: that block's table; noLootTable: nothing), on the server */
    public static void m_49950_(BlockState state, Level level, BlockPos pos) {
        Block block = state.m_60734_();
        if (block.f_60439_.noLootTable || !(level instanceof ServerLevel server)) return;
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block.f_60439_.lootFrom != null ? block.f_60439_.lootFrom.get() : block);
        ResourceLocation table = new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
        for (ItemStack stack : server.m_7654_().getLootData().drops(table, state)) m_49840_(level, pos, stack);
    }

    /** popResource: an item entity at the block centre (server side only) */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (level.f_46443_ || stack.m_41619_()) return;
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
    }

    /** asItem: the item placing this block, air if none */
    @Override
    public Item m_5456_() { return Item.f_41373_.getOrDefault(this, Items.f_41852_); }

    /** The registry id, null while unregistered (the registry answers air for unknown blocks). */
    private ResourceLocation id() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return id == null || (this != Blocks.f_50016_ && id.equals(ForgeRegistries.BLOCKS.getKey(Blocks.f_50016_))) ? null : id;
    }

    /** getDescriptionId: block.namespace.path */
    public String m_7705_() {
        ResourceLocation id = id();
        return id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_();
    }

    public MutableComponent m_49954_() { return Component.m_237115_(m_7705_()); } // getName

    /** box, in sixteenths of a block */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    @Override public String toString() {
        ResourceLocation id = id();
        return "Block{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}

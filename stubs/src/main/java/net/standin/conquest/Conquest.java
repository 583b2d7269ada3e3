// Stand-in for the Conquest Reforged mod: two storage blocks, named in its assets/conquest/groups/hh_storage.txt; no part of the mod.
package net.standin.conquest;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod("conquest")
public final class Conquest {
    public Conquest() {
        DeferredRegister<Block> blocks = DeferredRegister.create(ForgeRegistries.BLOCKS, "conquest");
        // A full cube, and a smaller basket.
        blocks.register("wooden_crate", () -> new Block(BlockBehaviour.Properties.m_284310_()));
        blocks.register("wicker_basket", () -> new Block(BlockBehaviour.Properties.m_284310_()) {
            @Override
            public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
                return Block.m_49796_(2, 0, 2, 14, 10, 14);
            }
        });
        blocks.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}

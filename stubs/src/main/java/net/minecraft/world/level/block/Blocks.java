// Stand-in for Minecraft's Blocks: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's blocks the stand-in needs, registered as minecraft:<id> when this class loads. */
public class Blocks {
    public static final Block f_50016_ = register("air", new AirBlock(Properties.m_284310_().m_60910_().m_222994_().m_280170_())); // AIR
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(1.5F, 6.0F).m_60999_())); // STONE
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_284180_(MapColor.f_283824_).m_60978_(0.6F))); // GRASS_BLOCK
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_284180_(MapColor.f_283762_).m_60978_(0.5F))); // DIRT
    public static final Block f_50093_ = register("farmland", new Block(Properties.m_284310_().m_284180_(MapColor.f_283762_).m_60978_(0.6F))); // FARMLAND
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(-1.0F, 3600000.0F).m_222994_())); // BEDROCK

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        return block;
    }
}

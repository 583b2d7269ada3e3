/*
 * Holds one WoodType with the id string lordedor:hrp, built on an existing BlockSetType and passed
 * through m_61844_.
 */
package fr.lordedor.registry;

import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;

public class ModWoodTypes {

    public static final WoodType HRP = WoodType.m_61844_(new WoodType("lordedor:hrp", BlockSetType.f_271198_));
}

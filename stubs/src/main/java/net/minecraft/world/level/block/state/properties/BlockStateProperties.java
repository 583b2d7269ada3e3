// Stand-in for Minecraft's BlockStateProperties: plain work, no part of the mod.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /** FACING: all six directions */
    public static final DirectionProperty f_61372_ = DirectionProperty.m_156003_("facing",
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN);
    /** HORIZONTAL_FACING */
    public static final DirectionProperty f_61374_ = DirectionProperty.m_156003_("facing",
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final IntegerProperty f_61407_ = IntegerProperty.m_61631_("age", 0, 3); // AGE_3
    public static final IntegerProperty f_61409_ = IntegerProperty.m_61631_("age", 0, 7); // AGE_7
    public static final IntegerProperty f_61390_ = IntegerProperty.m_61631_("rotation", 0, 15); // ROTATION_16
}

// Stand-in for Minecraft's UseOnContext: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A right-click of a held item on a block face. */
public class UseOnContext {
    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack stack;
    private final BlockPos pos;
    private final Direction face;

    public UseOnContext(Player player, InteractionHand hand, BlockPos pos, Direction face) {
        this(player.m_9236_(), player, hand, player.m_21120_(hand), pos, face);
    }

    public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockPos pos, Direction face) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.pos = pos;
        this.face = face;
    }

    /** getClickedPos */
    public BlockPos m_8083_() { return pos; }
    /** getClickedFace */
    public Direction m_43719_() { return face; }
    /** getItemInHand */
    public ItemStack m_43722_() { return stack; }
    /** getPlayer (may be null) */
    public Player m_43723_() { return player; }
    /** getHand */
    public InteractionHand m_43724_() { return hand; }
    /** getLevel */
    public Level m_43725_() { return level; }
    /** getHorizontalDirection: where the player looks, NORTH without one */
    public Direction m_8125_() { return player == null ? Direction.NORTH : player.m_6350_(); }
}

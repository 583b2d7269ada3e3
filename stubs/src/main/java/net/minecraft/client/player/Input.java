// Stand-in for Minecraft's Input: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.player;

/** The movement the player asks for this tick; the launcher sets it. */
public class Input {
    /** leftImpulse, forwardImpulse */
    public float f_108566_;
    public float f_108567_;
    /** jumping */
    public boolean f_108572_;
}

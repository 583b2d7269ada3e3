// Stand-in for Minecraft's CollisionContext: plain work, no part of the mod.
package net.minecraft.world.phys.shapes;

/** Who asks for a shape; the stand-in does not tell entities apart. */
public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};

    static CollisionContext m_82749_() { return EMPTY; } // empty
}

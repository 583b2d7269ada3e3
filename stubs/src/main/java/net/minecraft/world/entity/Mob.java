// Stand-in for Minecraft's Mob: a creature /summon makes; no part of the mod.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private final String kind;

    public Mob(Level level, String kind) {
        super(level);
        this.kind = kind;
    }

    @Override
    public Component m_7755_() { return Component.m_237113_(kind); }
}

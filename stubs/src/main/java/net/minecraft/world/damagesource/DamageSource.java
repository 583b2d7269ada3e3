// Stand-in for Minecraft's DamageSource: what killed an entity, and its death message; no part of the mod.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final String msgId;

    public DamageSource(String msgId) {
        this.msgId = msgId;
    }

    /** getMsgId */
    public String m_19385_() {
        return msgId;
    }

    /** getLocalizedDeathMessage */
    public Component m_6157_(LivingEntity killed) {
        return Component.m_237113_(killed.m_7755_().getString() + " " + msgId);
    }
}

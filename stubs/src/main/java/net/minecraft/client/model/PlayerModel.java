// Stand-in for Minecraft's PlayerModel: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final boolean slim;

    public PlayerModel(boolean slim) {
        this.slim = slim;
    }
}

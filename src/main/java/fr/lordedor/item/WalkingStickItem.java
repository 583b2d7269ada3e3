/*
 * Fixed weapon that uses the walking_stick texture, the SPEAR display type, a grip shift of -0.28
 * and its own client extensions. Unlike the base class it allows a custom texture, and
 * CustomImageItem reads its size and position from the stack tag.
 */
package fr.lordedor.item;

import fr.lordedor.client.WalkingStickClientExtensions;

import java.util.function.Consumer;

import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public final class WalkingStickItem extends FixedWeaponItem {
    public WalkingStickItem(Properties properties, float inHandScale, float stowedScale,
                            int inHandPosition, float stowedHeightOffset) {
        // The texture resolves to lordedor:textures/weapon/walking_stick.png.
        super(properties, "walking_stick", DisplayType.SPEAR,
                inHandScale, stowedScale, inHandPosition, stowedHeightOffset, -0.28F);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(WalkingStickClientExtensions.create());
    }

    @Override
    public boolean allowsCustomTexture() {
        return true;
    }
}

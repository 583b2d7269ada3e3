/*
 * Image item whose texture, display type, scales, in-hand position, stowed height offset and grip
 * shift are fixed per item at construction. CustomImageItem's static getters read this item's
 * display type instead of the stack tag. For items other than WalkingStickItem, they also use its
 * in-hand position and a fixed default size.
 */
package fr.lordedor.item;

import net.minecraft.resources.ResourceLocation;

public class FixedWeaponItem extends CustomImageItem {
    private final ResourceLocation texture;
    private final DisplayType displayType;
    private final float inHandScale;
    private final float stowedScale;
    private final int inHandPosition;
    private final float stowedHeightOffset;
    private final float gripShift;

    public FixedWeaponItem(Properties properties, String textureName, DisplayType displayType,
                           float inHandScale, float stowedScale, int inHandPosition,
                           float stowedHeightOffset, float gripShift) {
        super(properties);
        // "spear" resolves to lordedor:textures/weapon/spear.png.
        texture = new ResourceLocation("lordedor", "textures/weapon/" + textureName + ".png");
        this.displayType = displayType;
        this.inHandScale = inHandScale;
        this.stowedScale = stowedScale;
        // CustomImageItem.getPosition returns this value as-is, without the 0..100 clamp it
        // applies to tag values.
        this.inHandPosition = inHandPosition;
        this.stowedHeightOffset = stowedHeightOffset;
        this.gripShift = gripShift;
    }

    public ResourceLocation texture() {
        return texture;
    }

    public DisplayType displayType() {
        return displayType;
    }

    public float inHandScale() {
        return inHandScale;
    }

    public float stowedScale() {
        return stowedScale;
    }

    public int inHandPosition() {
        return inHandPosition;
    }

    public float stowedHeightOffset() {
        return stowedHeightOffset;
    }

    public float gripShift() {
        return gripShift;
    }

    /**
     * Returns false here; WalkingStickItem overrides it to return true.
     */
    public boolean allowsCustomTexture() {
        return false;
    }
}

/*
 * Places and scales custom image items in the render pose for each display context. The
 * stack-based apply reads the image size, display type and position from the stack. For a
 * FixedWeaponItem held in a hand, it replaces the size with a base size times the weapon's in-hand
 * scale and adds the weapon's grip shift. The private apply leaves the GUI untouched and shifts
 * the item by the position percent when it is in a hand. It then takes one of three paths: a
 * shield placement, a sword or spear path that scales around the grip point of a sword preset, or
 * a preset per context followed by plain scaling.
 */
package fr.lordedor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import fr.lordedor.item.CustomImageItem;
import fr.lordedor.item.FixedWeaponItem;

import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class CustomItemTransforms {
    /**
     * Degrees-to-radians factor (pi / 180), used by gripInImage to turn the preset angles into a
     * quaternion.
     */
    private static final float RAD = 0.017453292f;
    private static final float HALF_DEPTH = 0.03125f;
    private static final float SHIELD_GAP = 2f / 100f;
    private static final float SPEAR_LENGTH = 1.5f;
    /**
     * Sword presets for hands; each left-hand preset negates the Y and Z rotation of its
     * right-hand preset. Arguments are rotations in degrees, translations in pixels and a uniform
     * scale.
     */
    private static final ItemTransform SWORD_THIRD_RIGHT = itemTransform(0f, -90f, 55f, 0f, 4f, .5f, .85f);
    private static final ItemTransform SWORD_THIRD_LEFT = itemTransform(0f, 90f, -55f, 0f, 4f, .5f, .85f);
    private static final ItemTransform SWORD_FIRST_RIGHT = itemTransform(0f, -90f, 25f, 1.13f, 3.2f, 1.13f, .68f);
    private static final ItemTransform SWORD_FIRST_LEFT = itemTransform(0f, 90f, -25f, 1.13f, 3.2f, 1.13f, .68f);
    private static final ItemTransform ITEM_THIRD = itemTransform(0f, 0f, 0f, 0f, 3f, 1f, .55f);
    private static final ItemTransform GROUND = itemTransform(0f, 0f, 0f, 0f, 2f, 0f, .5f);
    private static final ItemTransform FIXED = itemTransform(0f, 180f, 0f, 0f, 0f, 0f, 1f);
    private static final ItemTransform HEAD = itemTransform(0f, 180f, 0f, 0f, 13f, 7f, 1f);

    private CustomItemTransforms() {
    }

    public static void apply(ItemStack stack, ItemDisplayContext context, PoseStack pose) {
        int size = CustomImageItem.getImageSize(stack);
        float gripShift = 0f;
        if (stack.m_41720_() instanceof FixedWeaponItem weapon && isInHand(context)) {
            // 25 is the size percent that the private apply turns into scale 1 (25 / 25). A weapon
            // without custom textures therefore starts from unit size, so inHandScale 2 gives size
            // 50 and scale 2.
            int baseSize = weapon.allowsCustomTexture() ? size : 25;
            size = Math.round(baseSize * weapon.inHandScale());
            gripShift = weapon.gripShift();
        }
        apply(CustomImageItem.getDisplayType(stack), context, size,
                CustomImageItem.getPosition(stack), gripShift, pose);
    }

    /**
     * Same hand test as the 'hand' flag in the private apply: the context's own check, or either
     * third-person hand.
     */
    private static boolean isInHand(ItemDisplayContext context) {
        return context.m_269069_()
                || context == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                || context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
    }

    /**
     * Overload with no grip shift, for callers without a stack.
     */
    static void apply(CustomImageItem.DisplayType type, ItemDisplayContext context, int sizePercent,
            int positionPercent, PoseStack pose) {
        apply(type, context, sizePercent, positionPercent, 0f, pose);
    }

    private static void apply(CustomImageItem.DisplayType type, ItemDisplayContext context, int sizePercent,
            int positionPercent, float gripShift, PoseStack pose) {
        // GUI renders get no extra transform at all.
        if (context == ItemDisplayContext.GUI) return;
        var left = context == ItemDisplayContext.FIRST_PERSON_LEFT_HAND
                || context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
        var third = context == ItemDisplayContext.THIRD_PERSON_RIGHT_HAND
                || context == ItemDisplayContext.THIRD_PERSON_LEFT_HAND;
        var hand = context.m_269069_() || third;
        // Size percent over 25, clamped to [0.1, 12]: 50 gives 2.0, 0 gives 0.1, 400 gives 16 and
        // is clamped to 12.
        float size = Math.max(0.1f, Math.min(12f, sizePercent / 25f));
        if (hand && type != CustomImageItem.DisplayType.NONE) {
            // Position 50 is centred: 80 gives an offset of +0.3 and 0 gives -0.5. The offset
            // moves along Y in first person and along Z in third person.
            int position = Math.max(0, Math.min(100, positionPercent));
            float offset = (position - 50) / 100f;
            pose.m_252880_(0f, third ? 0f : offset, third ? offset : 0f);
        }
        if (hand && type == CustomImageItem.DisplayType.SHIELD) {
            applyShield(pose, left, third, size);
            return;
        }
        if (hand && (type == CustomImageItem.DisplayType.SWORD
                || type == CustomImageItem.DisplayType.SPEAR)) {
            var vanilla = third ? left ? SWORD_THIRD_LEFT : SWORD_THIRD_RIGHT
                    : left ? SWORD_FIRST_LEFT : SWORD_FIRST_RIGHT;
            vanilla.m_111763_(left, pose);
            // Translating to the grip, scaling, then translating back scales a sword about its
            // grip point, so the blade grows while the hand stays on the handle. Spears skip the
            // way back, so they scale about the image origin and are only offset by the grip. The
            // grip shift is added to X and Y on the first step only.
            var grip = gripInImage(vanilla, left);
            pose.m_252880_(grip.x + gripShift, grip.y + gripShift, 0f);
            float planeScale = size * (type == CustomImageItem.DisplayType.SPEAR ? SPEAR_LENGTH : 1f);
            pose.m_85841_(planeScale, planeScale, 1f);
            if (type == CustomImageItem.DisplayType.SWORD) pose.m_252880_(-grip.x, -grip.y, 0f);
            return;
        }
        // Other types, and hands with type NONE, use one preset per context. Both first-person
        // hands share the right-hand sword preset, and the 'left' flag passed to the preset
        // mirrors it.
        var vanilla = switch (context) {
            case FIRST_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND -> SWORD_FIRST_RIGHT;
            case THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND -> ITEM_THIRD;
            case GROUND -> GROUND;
            case FIXED -> FIXED;
            case HEAD -> HEAD;
            default -> ItemTransform.f_111754_;
        };
        vanilla.m_111763_(left, pose);
        // The spear length factor applies in every context here, including ground, fixed and head.
        float planeScale = size * (type == CustomImageItem.DisplayType.SPEAR ? SPEAR_LENGTH : 1f);
        pose.m_85841_(planeScale, planeScale, 1f);
    }

    private static void applyShield(PoseStack pose, boolean left, boolean third, float size) {
        // The sign mirrors the X offsets and the Y turn for the left hand. Scaling keeps depth at
        // 1, so only the image plane grows.
        float side = left ? -1f : 1f;
        if (third) {
            pose.m_252880_(side * 0.17625f, -0.125f, 0.0625f);
            pose.m_252781_(Axis.f_252529_.m_252977_(90f));
            pose.m_252781_(Axis.f_252436_.m_252977_(side * 90f));
        } else {
            pose.m_252880_(side * 0.18f, 0.05f, -0.05f);
            pose.m_252781_(Axis.f_252436_.m_252977_(side * 65f));
        }
        pose.m_85841_(size, size, 1f);
    }

    /**
     * Undoes a preset: the negated translation (X mirrored for the left hand) is rotated by the
     * inverse preset rotation and divided by the preset scale. The result is the point in the
     * item's own space that the preset moves to the pose origin; for SWORD_THIRD_RIGHT the
     * translation (0, 0.25, 0.03125) is negated, rotated back, then divided by 0.85.
     */
    private static Vector3f gripInImage(ItemTransform transform, boolean left) {
        float side = left ? -1f : 1f;
        var rotation = new Quaternionf().rotationXYZ(transform.f_111755_.x * RAD,
                transform.f_111755_.y * RAD * side, transform.f_111755_.z * RAD * side);
        var grip = new Vector3f(-side * transform.f_111756_.x,
                -transform.f_111756_.y, -transform.f_111756_.z);
        rotation.conjugate().transform(grip);
        return grip.div(transform.f_111757_);
    }

    /**
     * Translations are given in pixels and divided by 16, so a ty of 4 becomes 0.25.
     */
    private static ItemTransform itemTransform(float rx, float ry, float rz, float tx, float ty, float tz, float s) {
        return new ItemTransform(new Vector3f(rx, ry, rz),
                new Vector3f(tx / 16f, ty / 16f, tz / 16f), new Vector3f(s));
    }
}

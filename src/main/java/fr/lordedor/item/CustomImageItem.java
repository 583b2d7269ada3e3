/*
 * Reads per-stack image settings (URL, size, display type, position) from the stack's compound tag
 * and falls back to defaults when the tag or key is missing. It also attaches a client renderer
 * that is built lazily. FixedWeaponItem stacks skip the tag: their display type and in-hand
 * position come from the item, and their size is fixed at the default. WalkingStickItem stacks are
 * the exception and still read size and position from the tag. The static getters accept any
 * stack, so callers may query stacks of other item types.
 */
package fr.lordedor.item;

import fr.lordedor.client.CustomImageItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class CustomImageItem extends Item {
    public static final String IMAGE_URL_TAG = "CustomImageUrl";
    public static final String SIZE_TAG = "CustomImageSize";
    public static final String TYPE_TAG = "CustomImageType";
    public static final String POSITION_TAG = "CustomImagePosition";
    public static final int DEFAULT_SIZE = 25;
    public static final int DEFAULT_POSITION = 50;

    public enum DisplayType { NONE, SWORD, SHIELD, SPEAR }

    public CustomImageItem(Properties properties) {
        super(properties);
    }

    public static String getImageUrl(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag yields an empty string. Otherwise the stored string is trimmed, so a
        // URL of only spaces also comes back empty.
        return tag == null ? "" : tag.m_128461_(IMAGE_URL_TAG).trim();
    }

    public static int getImageSize(ItemStack stack) {
        if (stack.m_41720_() instanceof FixedWeaponItem && !(stack.m_41720_() instanceof WalkingStickItem)) {
            return DEFAULT_SIZE;
        }
        CompoundTag tag = stack.m_41783_();
        // The stored size is returned without clamping, unlike the position below.
        return tag != null && tag.m_128441_(SIZE_TAG) ? tag.m_128451_(SIZE_TAG) : DEFAULT_SIZE;
    }

    public static DisplayType getDisplayType(ItemStack stack) {
        if (stack.m_41720_() instanceof FixedWeaponItem fixedWeapon) {
            return fixedWeapon.displayType();
        }
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(TYPE_TAG)) {
            try {
                // The stored name must match a constant exactly, e.g. "SHIELD"; "shield" or
                // unknown text throws and falls back to NONE.
                return DisplayType.valueOf(tag.m_128461_(TYPE_TAG));
            } catch (IllegalArgumentException ignored) {
                return DisplayType.NONE;
            }
        }
        return DisplayType.NONE;
    }

    public static int getPosition(ItemStack stack) {
        if (stack.m_41720_() instanceof FixedWeaponItem fixedWeapon
                && !(stack.m_41720_() instanceof WalkingStickItem)) {
            return fixedWeapon.inHandPosition();
        }
        CompoundTag tag = stack.m_41783_();
        // Stored values are clamped to 0..100, so 150 reads as 100 and -5 reads as 0; a missing
        // key gives 50.
        return tag != null && tag.m_128441_(POSITION_TAG)
                ? Math.max(0, Math.min(100, tag.m_128451_(POSITION_TAG)))
                : DEFAULT_POSITION;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Each extension instance holds one renderer, created on the first request rather than
            // when the item is constructed.
            private CustomImageItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new CustomImageItemRenderer();
                }
                return renderer;
            }
        });
    }
}

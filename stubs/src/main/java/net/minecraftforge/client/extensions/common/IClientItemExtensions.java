// Stand-in for Forge's IClientItemExtensions: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Client-side hooks an item hands over through Item#initializeClient. */
public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() { };
    /** What each item gave, asked once per item as the game does. */
    Map<Item, IClientItemExtensions> BY_ITEM = new HashMap<>();

    /** The extensions the stack's item gives, or DEFAULT. */
    static IClientItemExtensions of(ItemStack stack) {
        return of(stack.m_41720_());
    }

    static IClientItemExtensions of(Item item) {
        IClientItemExtensions known = BY_ITEM.get(item);
        if (known != null) return known;
        IClientItemExtensions[] found = {DEFAULT};
        Consumer<IClientItemExtensions> sink = extensions -> found[0] = extensions;
        item.initializeClient(sink);
        BY_ITEM.put(item, found[0]);
        return found[0];
    }

    /** A renderer for items whose model asks for one; null draws the model as usual. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }

    /** The arm pose while held; null keeps the vanilla one. */
    default HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack stack) {
        return null;
    }
}

// Stand-in for Minecraft's CreativeModeTab: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final DisplayItemsGenerator displayItemsGenerator;
    private List<ItemStack> displayItems = new ArrayList<>();

    private CreativeModeTab(Builder builder) {
        displayName = builder.displayName;
        displayItemsGenerator = builder.displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** getDisplayName */
    public Component m_40786_() { return displayName; }
    /** getDisplayItems: as of the last build */
    public List<ItemStack> m_260957_() { return displayItems; }

    /**
     * buildContents: runs the generator; edit (e.g. posting BuildCreativeModeTabContentsEvent
     * filled with these entries) answers the entries to keep, in order.
     */
    public void m_269498_(ItemDisplayParameters parameters, UnaryOperator<List<Map.Entry<ItemStack, TabVisibility>>> edit) {
        List<Map.Entry<ItemStack, TabVisibility>> entries = new ArrayList<>();
        displayItemsGenerator.m_257865_(parameters, (stack, visibility) -> entries.add(new AbstractMap.SimpleEntry<>(stack, visibility)));
        displayItems = new ArrayList<>();
        edit.apply(entries).forEach(e -> displayItems.add(e.getKey()));
    }

    /**
     * The game's enum also has parent-tab-only and search-tab-only values, but this stub has only
     * the one.
     */
    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS
    }

    /**
     * Holds only the permission flag, while the game's parameters also carry enabled features and
     * registry holders.
     */
    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    @FunctionalInterface
    public interface Output {
        /** accept */
        void m_246342_(ItemStack stack, TabVisibility visibility);

        /** accept */
        default void m_246267_(ItemStack stack) { m_246342_(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }

        /** accept */
        default void m_246326_(ItemLike item) { m_246267_(new ItemStack(item)); }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        /** accept */
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    /**
     * The icon given to this builder is dropped in this stub, and the tab has no icon getter,
     * unlike the game's tab.
     */
    public static class Builder {
        private Component displayName = Component.m_237119_();
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> { };

        /** title */
        public Builder m_257941_(Component title) { displayName = title; return this; }
        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
        /** build */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}

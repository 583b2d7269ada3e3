// Stand-in for Minecraft's ShapedRecipe: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.crafting.IShapedRecipe;
import net.minecraftforge.registries.ForgeRegistries;

/** A width x height pattern that matches anywhere in the grid, mirrored or not, with empty places elsewhere. */
public class ShapedRecipe implements CraftingRecipe, IShapedRecipe<CraftingContainer> {
    private final ResourceLocation id;
    private final String group;
    private final CraftingBookCategory category;
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> recipeItems;
    private final ItemStack result;
    private final boolean showNotification;

    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height,
                        NonNullList<Ingredient> recipeItems, ItemStack result, boolean showNotification) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.recipeItems = recipeItems;
        this.result = result;
        this.showNotification = showNotification;
    }

    @Override public ResourceLocation m_6423_() { return id; }
    @Override public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }
    @Override public String m_6076_() { return group; }
    @Override public CraftingBookCategory m_245232_() { return category; }
    @Override public ItemStack m_8043_(RegistryAccess registryAccess) { return result; }
    @Override public NonNullList<Ingredient> m_7527_() { return recipeItems; }
    @Override public boolean m_271738_() { return showNotification; }
    @Override public boolean m_8004_(int w, int h) { return w >= width && h >= height; }
    @Override public int getRecipeWidth() { return width; }
    @Override public int getRecipeHeight() { return height; }
    @Override public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) { return result.m_41777_(); }

    /** isIncomplete: an ingredient with nothing that can fill it */
    @Override
    public boolean m_142505_() {
        // Minecraft also counts an empty ingredient list as incomplete, but this stub does not.
        // Here, any tag-only ingredient counts as incomplete, since it resolves to no items.
        return recipeItems.stream().anyMatch(i -> !i.m_43947_() && i.m_43908_().length == 0);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        for (int dx = 0; dx <= container.m_39347_() - width; dx++) {
            for (int dy = 0; dy <= container.m_39346_() - height; dy++) {
                if (matches(container, dx, dy, true) || matches(container, dx, dy, false)) return true;
            }
        }
        return false;
    }

    private boolean matches(CraftingContainer container, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < container.m_39347_(); x++) {
            for (int y = 0; y < container.m_39346_(); y++) {
                int lx = x - dx, ly = y - dy;
                Ingredient ingredient = Ingredient.f_43901_;
                if (lx >= 0 && ly >= 0 && lx < width && ly < height) {
                    ingredient = recipeItems.get((mirrored ? width - lx - 1 : lx) + ly * width);
                }
                if (!ingredient.test(container.m_8020_(x + y * container.m_39347_()))) return false;
            }
        }
        return true;
    }

    /** itemFromJson: the registered item named by "item" */
    public static Item m_151278_(JsonObject json) {
        String name = GsonHelper.m_13906_(json, "item");
        ResourceLocation key = ResourceLocation.m_135820_(name);
        if (key == null || !ForgeRegistries.ITEMS.containsKey(key)) throw new JsonSyntaxException("Unknown item '" + name + "'");
        Item item = ForgeRegistries.ITEMS.getValue(key);
        if (item == Items.f_41852_) throw new JsonSyntaxException("Invalid item: " + name);
        return item;
    }

    /** itemStackFromJson: item and count */
    public static ItemStack m_151274_(JsonObject json) {
        Item item = m_151278_(json);
        // Unlike Forge, this stub ignores an "nbt" entry on the result, so each result stack is
        // built without a tag.
        int count = json.has("count") ? GsonHelper.m_13927_(json, "count") : 1;
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        return new ItemStack(item, count);
    }

    /** The pattern rows with the empty border rows and columns cut off. */
    static String[] shrink(String[] pattern) {
        int minCol = Integer.MAX_VALUE, maxCol = -1, firstRow = -1, lastRow = -1;
        for (int r = 0; r < pattern.length; r++) {
            String row = pattern[r];
            int first = -1, last = -1;
            for (int c = 0; c < row.length(); c++) {
                if (row.charAt(c) != ' ') {
                    if (first < 0) first = c;
                    last = c;
                }
            }
            if (first < 0) continue;
            minCol = Math.min(minCol, first);
            maxCol = Math.max(maxCol, last);
            if (firstRow < 0) firstRow = r;
            lastRow = r;
        }
        if (firstRow < 0) return new String[0];
        String[] out = new String[lastRow - firstRow + 1];
        for (int r = 0; r < out.length; r++) out[r] = pattern[firstRow + r].substring(minCol, maxCol + 1);
        return out;
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        @Override
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = json.has("group") ? GsonHelper.m_13906_(json, "group") : "";
            CraftingBookCategory category = CraftingBookCategory.byName(json.has("category") ? GsonHelper.m_13906_(json, "category") : "misc");
            Map<Character, Ingredient> key = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : GsonHelper.m_13930_(json, "key").entrySet()) {
                if (entry.getKey().length() != 1) throw new JsonSyntaxException("Invalid key entry: '" + entry.getKey() + "' is an invalid symbol (must be 1 character only).");
                if (" ".equals(entry.getKey())) throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
                key.put(entry.getKey().charAt(0), Ingredient.m_288218_(entry.getValue(), false));
            }
            JsonArray rows = GsonHelper.m_13933_(json, "pattern");
            if (rows.isEmpty()) throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
            if (rows.size() > 3) throw new JsonSyntaxException("Invalid pattern: too many rows, 3 is maximum");
            String[] pattern = new String[rows.size()];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = GsonHelper.m_13805_(rows.get(i), "pattern[" + i + "]");
                if (pattern[i].length() > 3) throw new JsonSyntaxException("Invalid pattern: too many columns, 3 is maximum");
                if (i > 0 && pattern[0].length() != pattern[i].length()) throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
            }
            pattern = shrink(pattern);
            // A pattern of only spaces gives a 0 by 0 recipe here, which matches only an all-empty
            // grid, whereas Minecraft fails while reading such a pattern.
            int height = pattern.length, width = height == 0 ? 0 : pattern[0].length();
            NonNullList<Ingredient> items = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            Set<Character> unused = new HashSet<>(key.keySet());
            for (int r = 0; r < height; r++) {
                for (int c = 0; c < width; c++) {
                    char symbol = pattern[r].charAt(c);
                    Ingredient ingredient = symbol == ' ' ? Ingredient.f_43901_ : key.get(symbol);
                    if (ingredient == null) throw new JsonSyntaxException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
                    unused.remove(symbol);
                    items.set(c + width * r, ingredient);
                }
            }
            if (!unused.isEmpty()) throw new JsonSyntaxException("Key defines symbols that aren't used in pattern: " + unused);
            ItemStack result = m_151274_(GsonHelper.m_13930_(json, "result"));
            boolean notify = !json.has("show_notification") || json.get("show_notification").getAsBoolean();
            return new ShapedRecipe(id, group, category, width, height, items, result, notify);
        }

        @Override
        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            int width = buffer.m_130242_();
            int height = buffer.m_130242_();
            String group = buffer.m_130277_();
            CraftingBookCategory category = buffer.m_130066_(CraftingBookCategory.class);
            NonNullList<Ingredient> items = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            for (int i = 0; i < items.size(); i++) items.set(i, Ingredient.m_43940_(buffer));
            ItemStack result = buffer.m_130267_();
            return new ShapedRecipe(id, group, category, width, height, items, result, buffer.readBoolean());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, ShapedRecipe recipe) {
            buffer.m_130130_(recipe.width);
            buffer.m_130130_(recipe.height);
            buffer.m_130070_(recipe.group);
            buffer.m_130068_(recipe.category);
            for (Ingredient ingredient : recipe.recipeItems) ingredient.m_43923_(buffer);
            buffer.m_130055_(recipe.result);
            buffer.writeBoolean(recipe.showNotification);
        }
    }
}

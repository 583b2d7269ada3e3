// Stand-in for Minecraft's Ingredient: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Accepts a stack of any of its items (tags are kept by id and match nothing in the stand-in). */
public class Ingredient implements java.util.function.Predicate<ItemStack> {
    /** EMPTY: matches only an empty place */
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());

    private final List<Item> items;
    private final List<String> tags;

    private Ingredient(List<Item> items, List<String> tags) {
        this.items = items;
        this.tags = tags;
    }

    /** getItems */
    public ItemStack[] m_43908_() {
        return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    /** isEmpty */
    public boolean m_43947_() {
        return items.isEmpty() && tags.isEmpty();
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        return !stack.m_41619_() && items.contains(stack.m_41720_());
    }

    /** fromJson: an {"item"} or {"tag"} object, or an array of them */
    public static Ingredient m_288218_(JsonElement json, boolean canBeEmpty) {
        // Unlike Forge, which hands an entry with a "type" key to a registered ingredient
        // serializer, this stub ignores "type" and reads only "item" or "tag".
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<JsonElement> values = new ArrayList<>();
        if (json.isJsonObject()) {
            values.add(json);
        } else if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(values::add);
            if (values.isEmpty() && !canBeEmpty) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
        } else {
            throw new JsonSyntaxException("Expected item to be object or array of objects");
        }
        List<Item> items = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        for (JsonElement value : values) {
            JsonObject object = GsonHelper.m_13918_(value, "item");
            if (object.has("item") && object.has("tag")) throw new com.google.gson.JsonParseException("An ingredient entry is either a tag or an item, not both");
            if (object.has("item")) items.add(ShapedRecipe.m_151278_(object));
            else if (object.has("tag")) tags.add(GsonHelper.m_13906_(object, "tag"));
            else throw new com.google.gson.JsonParseException("An ingredient entry needs either a tag or an item");
        }
        return new Ingredient(List.copyOf(items), List.copyOf(tags));
    }

    /** toNetwork: the items as stacks */
    public void m_43923_(FriendlyByteBuf buffer) {
        buffer.m_130130_(items.size());
        for (Item item : items) buffer.m_130055_(new ItemStack(item));
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        int size = buffer.m_130242_();
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ItemStack stack = buffer.m_130267_();
            if (!stack.m_41619_()) items.add(stack.m_41720_());
        }
        return new Ingredient(List.copyOf(items), List.of());
    }

    @Override
    public String toString() {
        return "Ingredient" + items + (tags.isEmpty() ? "" : "#" + tags);
    }
}

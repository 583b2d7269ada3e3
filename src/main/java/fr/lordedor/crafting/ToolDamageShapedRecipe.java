/*
 * Crafting recipe that wraps a ShapedRecipe for matching, result, size and ingredients, and
 * changes only what is left in the grid afterwards. An input matching a tool_damage ingredient
 * comes back as one copy with added damage, or as nothing if that damage would break it. Other
 * inputs keep their normal crafting remainder. The Serializer reads the shaped part with the
 * shaped serializer and then the tool_damage array from JSON. Over the network it writes and reads
 * the shaped data first, then a count, then ingredient and damage pairs, in that order on both
 * sides.
 */
package fr.lordedor.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.crafting.IShapedRecipe;

/**
 * Recette shaped qui delegue a une recette shaped vanilla, puis abime les
 * outils listes dans {@code tool_damage} au lieu de les consommer.
 */
public final class ToolDamageShapedRecipe
        implements CraftingRecipe, IShapedRecipe<CraftingContainer> {
    /**
     * Every grid, result and book query is delegated to this wrapped recipe.
     */
    private final ShapedRecipe shapedRecipe;
    private final List<ToolDamage> toolDamages;

    public ToolDamageShapedRecipe(
            final ShapedRecipe shapedRecipe, final List<ToolDamage> toolDamages) {
        this.shapedRecipe = shapedRecipe;
        // Stored as an immutable copy, so changes to the caller's list do not affect the recipe.
        this.toolDamages = List.copyOf(toolDamages);
    }

    @Override
    public boolean m_5818_(final CraftingContainer container, final Level level) {
        return shapedRecipe.m_5818_(container, level);
    }

    @Override
    public ItemStack m_5874_(final CraftingContainer container,
            final RegistryAccess registryAccess) {
        return shapedRecipe.m_5874_(container, registryAccess);
    }

    @Override
    public boolean m_8004_(final int width, final int height) {
        return shapedRecipe.m_8004_(width, height);
    }

    @Override
    public int getRecipeWidth() {
        return shapedRecipe.getRecipeWidth();
    }

    @Override
    public int getRecipeHeight() {
        return shapedRecipe.getRecipeHeight();
    }

    @Override
    public ItemStack m_8043_(final RegistryAccess registryAccess) {
        return shapedRecipe.m_8043_(registryAccess);
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return shapedRecipe.m_7527_();
    }

    @Override
    public boolean m_142505_() {
        return shapedRecipe.m_142505_();
    }

    @Override
    public NonNullList<ItemStack> m_7457_(final CraftingContainer container) {
        // The list has one entry per grid slot and starts with empty stacks, so any slot left
        // untouched is consumed.
        final NonNullList<ItemStack> remaining =
                NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            final ItemStack input = container.m_8020_(slot);
            if (input.m_41619_()) {
                continue;
            }

            // The first entry whose ingredient accepts the input wins, so the order of the JSON
            // entries matters when ingredients overlap.
            ToolDamage matchingDamage = null;
            for (final ToolDamage toolDamage : toolDamages) {
                if (toolDamage.ingredient().test(input)) {
                    matchingDamage = toolDamage;
                    break;
                }
            }

            // A tool match takes precedence over the item's crafting remainder.
            if (matchingDamage != null) {
                final ItemStack damagedTool =
                        damageTool(input, matchingDamage.damage());
                remaining.set(slot, damagedTool);
            } else if (input.hasCraftingRemainingItem()) {
                remaining.set(slot, input.getCraftingRemainingItem());
            }
        }
        return remaining;
    }

    /**
     * The copy is cut to one item, then damage is added to m_41773_. Example: damage 10 with
     * m_41776_ 250 turns 100 into 110, while 240 reaches 250 and returns an empty stack, so the
     * tool breaks. An item whose m_41776_ is 0 is always consumed when the damage is positive.
     */
    static ItemStack damageTool(final ItemStack original, final int damage) {
        final ItemStack result = original.m_41777_();
        result.m_41764_(1);
        final int resultingDamage = result.m_41773_() + damage;
        if (resultingDamage >= result.m_41776_()) {
            return ItemStack.f_41583_;
        }
        result.m_41721_(resultingDamage);
        return result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return shapedRecipe.m_6423_();
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Returns the serializer registered as lordedor:tool_damage_shaped, so the same Serializer
        // is used to sync this recipe.
        return ModRecipeSerializers.TOOL_DAMAGE_SHAPED.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44107_;
    }

    @Override
    public String m_6076_() {
        return shapedRecipe.m_6076_();
    }

    @Override
    public CraftingBookCategory m_245232_() {
        return shapedRecipe.m_245232_();
    }

    @Override
    public boolean m_271738_() {
        return shapedRecipe.m_271738_();
    }

    /** @param damage degats infliges a l'outil */
    public record ToolDamage(Ingredient ingredient, int damage) {
    }

    public static final class Serializer
            implements RecipeSerializer<ToolDamageShapedRecipe> {
        @Override
        public ToolDamageShapedRecipe m_6729_(
                final ResourceLocation id, final JsonObject json) {
            // The shaped part is parsed from the same JSON object, so pattern, key and result
            // follow the usual shaped format, and the extra tool_damage key sits next to them.
            final ShapedRecipe shaped =
                    RecipeSerializer.f_44076_.m_6729_(id, json);
            final JsonArray damageArray =
                    GsonHelper.m_13933_(json, "tool_damage");
            final List<ToolDamage> damages =
                    new ArrayList<>(damageArray.size());
            for (final JsonElement element : damageArray) {
                final JsonObject entry =
                        GsonHelper.m_13918_(element, "tool_damage entry");
                final Ingredient ingredient =
                        Ingredient.m_288218_(entry.get("ingredient"), false);
                final int damage = GsonHelper.m_13927_(entry, "damage");
                // A zero or negative damage rejects the whole recipe rather than skipping the
                // entry.
                if (damage <= 0) {
                    throw new JsonParseException(
                            "Tool damage must be strictly positive");
                }
                damages.add(new ToolDamage(ingredient, damage));
            }
            // An empty tool_damage array is rejected too, so every recipe loaded from JSON damages
            // at least one tool.
            if (damages.isEmpty()) {
                throw new JsonParseException(
                        "At least one tool_damage entry is required");
            }
            return new ToolDamageShapedRecipe(shaped, damages);
        }

        @Override
        public ToolDamageShapedRecipe m_8005_(
                final ResourceLocation id,
                final FriendlyByteBuf buffer) {
            final ShapedRecipe shaped =
                    RecipeSerializer.f_44076_.m_8005_(id, buffer);
            // If the shaped part cannot be read, null is returned before the damage pairs are
            // read.
            if (shaped == null) {
                return null;
            }
            // The count is followed by that many ingredient and damage pairs, read in the order
            // m_6178_ writes them; damage values are not checked on this path.
            final int size = buffer.m_130242_();
            final List<ToolDamage> damages = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
                damages.add(new ToolDamage(
                        Ingredient.m_43940_(buffer), buffer.m_130242_()));
            }
            return new ToolDamageShapedRecipe(shaped, damages);
        }

        @Override
        public void m_6178_(final FriendlyByteBuf buffer,
                final ToolDamageShapedRecipe recipe) {
            // The write order is shaped data, count, then each ingredient followed by its damage,
            // and it must stay the same as the reads in m_8005_.
            RecipeSerializer.f_44076_.m_6178_(buffer, recipe.shapedRecipe);
            buffer.m_130130_(recipe.toolDamages.size());
            for (final ToolDamage toolDamage : recipe.toolDamages) {
                toolDamage.ingredient().m_43923_(buffer);
                buffer.m_130130_(toolDamage.damage());
            }
        }
    }
}

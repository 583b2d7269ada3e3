// Stand-in for Minecraft's RecipeManager: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The loaded recipes by id. */
public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(RecipeManager.class);
    private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();

    /** getRecipes */
    public Collection<Recipe<?>> m_44051_() {
        return List.copyOf(byName.values());
    }

    /** getAllRecipesFor */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return byName.values().stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList();
    }

    /** getRecipeFor: the first recipe of that type matching the container */
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return this.<C, T>m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }

    /** Replaces the recipes by those parsed from the data/<ns>/recipes JSON files; bad ones are logged and skipped. */
    public void load(Map<ResourceLocation, JsonElement> jsons) {
        byName.clear();
        jsons.forEach((id, json) -> {
            try {
                byName.put(id, m_44045_(id, GsonHelper.m_13918_(json, "top element")));
            } catch (IllegalArgumentException | JsonParseException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        });
        LOGGER.info("Loaded {} recipes", byName.size());
    }

    /** fromJson: by the serializer named in "type" */
    public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
        RecipeSerializer<?> shaped = RecipeSerializer.f_44076_;
        String type = GsonHelper.m_13906_(json, "type");
        ResourceLocation key = ResourceLocation.m_135820_(type);
        RecipeSerializer<?> serializer = key == null || !ForgeRegistries.RECIPE_SERIALIZERS.containsKey(key) ? null : ForgeRegistries.RECIPE_SERIALIZERS.getValue(key);
        if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.m_6729_(id, json);
    }
}

// Stand-in for Minecraft's LootDataManager: the block loot tables of data/<ns>/loot_tables, knowing only item entries and the block-state condition; no part of the mod.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** The loaded loot tables by id (ns:blocks/path). */
public class LootDataManager {
    private final Map<ResourceLocation, JsonObject> tables = new LinkedHashMap<>();

    public void load(Map<ResourceLocation, JsonElement> jsons) {
        tables.clear();
        jsons.forEach((id, json) -> tables.put(id, json.getAsJsonObject()));
    }

    /** What a table gives when that state breaks: each pool whose conditions hold gives its first item entry, rolls times. */
    public List<ItemStack> drops(ResourceLocation table, BlockState state) {
        JsonObject json = tables.get(table);
        List<ItemStack> drops = new ArrayList<>();
        if (json == null || !json.has("pools")) return drops;
        for (JsonElement p : json.getAsJsonArray("pools")) {
            JsonObject pool = p.getAsJsonObject();
            if (!holds(pool, state) || pool.getAsJsonArray("entries").isEmpty()) continue;
            JsonObject entry = pool.getAsJsonArray("entries").get(0).getAsJsonObject();
            ResourceLocation item = new ResourceLocation(entry.get("name").getAsString());
            drops.add(new ItemStack(BuiltInRegistries.f_257033_.m_7745_(item), pool.get("rolls").getAsInt()));
        }
        return drops;
    }

    /** The block_state_property conditions: the state is of that block and has those property values. */
    private static boolean holds(JsonObject pool, BlockState state) {
        if (!pool.has("conditions")) return true;
        for (JsonElement c : pool.getAsJsonArray("conditions")) {
            JsonObject condition = c.getAsJsonObject();
            if (!BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).equals(new ResourceLocation(condition.get("block").getAsString()))) return false;
            for (Map.Entry<String, JsonElement> e : condition.getAsJsonObject("properties").entrySet()) {
                Property<?> property = state.m_60734_().m_49965_().getProperty(e.getKey());
                if (property == null || !value(state, property).equals(e.getValue().getAsString())) return false;
            }
        }
        return true;
    }

    private static <T extends Comparable<T>> String value(BlockState state, Property<T> property) {
        return property.m_6940_(state.m_61143_(property));
    }
}

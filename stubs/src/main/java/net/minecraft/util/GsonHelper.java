// Stand-in for Minecraft's GsonHelper: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/** Typed JSON reads failing with JsonSyntaxException. */
public class GsonHelper {
    private static JsonElement member(JsonObject json, String name) {
        // Minecraft's message names the type each getter expects, while this one always says a
        // value.
        if (!json.has(name)) throw new JsonSyntaxException("Missing " + name + ", expected to find a value");
        return json.get(name);
    }

    /** convertToJsonObject */
    public static JsonObject m_13918_(JsonElement json, String name) {
        if (json != null && json.isJsonObject()) return json.getAsJsonObject();
        // The message shows the element itself, whereas Minecraft's names only its kind, such as
        // an array.
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + json);
    }

    /** convertToString */
    public static String m_13805_(JsonElement json, String name) {
        if (json != null && json.isJsonPrimitive()) return json.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + json);
    }

    /** convertToInt */
    public static int m_13897_(JsonElement json, String name) {
        if (json != null && json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) return json.getAsInt();
        throw new JsonSyntaxException("Expected " + name + " to be a Int, was " + json);
    }

    /** getAsString */
    public static String m_13906_(JsonObject json, String name) { return m_13805_(member(json, name), name); }
    /** getAsInt */
    public static int m_13927_(JsonObject json, String name) { return m_13897_(member(json, name), name); }
    /** getAsJsonObject */
    public static JsonObject m_13930_(JsonObject json, String name) { return m_13918_(member(json, name), name); }

    /** getAsJsonArray */
    public static JsonArray m_13933_(JsonObject json, String name) {
        JsonElement value = member(json, name);
        if (value.isJsonArray()) return value.getAsJsonArray();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonArray, was " + value);
    }
}

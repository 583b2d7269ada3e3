// Stand-in for Minecraft's Component: chat text with styles and siblings, flattened by getString(); no part of the mod.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;

public interface Component extends FormattedText {
    /** getStyle */
    Style m_7383_();

    /** getSiblings */
    List<Component> m_7360_();

    /** The text of this part alone, without siblings. */
    String ownText();

    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    /** empty */
    static MutableComponent m_237119_() { return new MutableComponent("", null); }

    class Serializer {
        /** toJson */
        public static String m_130703_(Component component) {
            return toTree(component).toString();
        }

        /** fromJson: null for a JSON null. */
        public static MutableComponent m_130701_(String json) {
            if (json == null) return null;
            JsonElement tree = JsonParser.parseString(json);
            return tree.isJsonNull() ? null : fromTree(tree);
        }

        private static JsonElement toTree(Component c) {
            JsonObject o = new JsonObject();
            if (c instanceof MutableComponent m && m.key != null) o.addProperty("translate", m.key);
            else o.addProperty("text", c.ownText());
            c.m_7383_().write(o);
            if (!c.m_7360_().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (Component sibling : c.m_7360_()) extra.add(toTree(sibling));
                o.add("extra", extra);
            }
            return o;
        }

        private static MutableComponent fromTree(JsonElement e) {
            if (e.isJsonPrimitive()) return m_237113_(e.getAsString());
            // A JSON array becomes an empty component with each element as a sibling; Minecraft
            // makes the first element the base and appends the rest to it.
            if (e.isJsonArray()) {
                MutableComponent all = m_237119_();
                for (JsonElement part : e.getAsJsonArray()) all.m_7220_(fromTree(part));
                return all;
            }
            JsonObject o = e.getAsJsonObject();
            // Only "text" and "translate" are read, and "with" arguments are dropped; an object
            // with neither gives empty text, where Minecraft throws a JsonParseException.
            MutableComponent c = o.has("translate") ? m_237115_(o.get("translate").getAsString())
                : m_237113_(o.has("text") ? o.get("text").getAsString() : "");
            c.m_6270_(Style.read(o));
            if (o.has("extra")) for (JsonElement part : o.getAsJsonArray("extra")) c.m_7220_(fromTree(part));
            return c;
        }
    }
}

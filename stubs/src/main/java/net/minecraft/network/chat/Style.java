// Stand-in for Minecraft's Style: colour, formats and click/hover events of a chat part; no part of the mod.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import net.minecraft.ChatFormatting;

/**
 * Has no insertion or font, both of which Minecraft's Style also holds.
 */
public record Style(TextColor color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough,
                    Boolean obfuscated, ClickEvent clickEvent, HoverEvent hoverEvent) {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null, null, null, null, null, null, null, null);

    /** getColor */
    public TextColor m_131135_() { return color; }
    /** isBold */
    public boolean m_131154_() { return Boolean.TRUE.equals(bold); }
    /** isItalic */
    public boolean m_131161_() { return Boolean.TRUE.equals(italic); }
    /** isUnderlined */
    public boolean m_131171_() { return Boolean.TRUE.equals(underlined); }
    /** isStrikethrough */
    public boolean m_131168_() { return Boolean.TRUE.equals(strikethrough); }
    /** isObfuscated */
    public boolean m_131176_() { return Boolean.TRUE.equals(obfuscated); }

    /** withColor(ChatFormatting) */
    public Style m_131140_(ChatFormatting f) {
        // A format that is not a colour keeps the current colour here; Minecraft's withColor
        // clears it.
        return new Style(f.m_126665_() == null ? color : new TextColor(f.m_126665_()), bold, italic, underlined, strikethrough, obfuscated, clickEvent, hoverEvent);
    }
    /** withBold */
    public Style m_131136_(Boolean v) { return new Style(color, v, italic, underlined, strikethrough, obfuscated, clickEvent, hoverEvent); }
    /** withItalic */
    public Style m_131155_(Boolean v) { return new Style(color, bold, v, underlined, strikethrough, obfuscated, clickEvent, hoverEvent); }
    /** withUnderlined */
    public Style m_131162_(Boolean v) { return new Style(color, bold, italic, v, strikethrough, obfuscated, clickEvent, hoverEvent); }
    /** withStrikethrough */
    public Style m_178522_(Boolean v) { return new Style(color, bold, italic, underlined, v, obfuscated, clickEvent, hoverEvent); }
    /** withObfuscated */
    public Style m_178524_(Boolean v) { return new Style(color, bold, italic, underlined, strikethrough, v, clickEvent, hoverEvent); }
    /** withClickEvent */
    public Style m_131142_(ClickEvent e) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated, e, hoverEvent); }
    /** withHoverEvent */
    public Style m_131144_(HoverEvent e) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent, e); }

    Style applyFormat(ChatFormatting f) {
        return switch (f) {
            case BOLD -> m_131136_(true);
            case ITALIC -> m_131155_(true);
            case UNDERLINE -> m_131162_(true);
            case STRIKETHROUGH -> m_178522_(true);
            case OBFUSCATED -> m_178524_(true);
            case RESET -> f_131099_;
            default -> m_131140_(f);
        };
    }

    /** This style over a parent's: what this one leaves unset comes from the parent. */
    Style applyTo(Style p) {
        return new Style(color != null ? color : p.color, bold != null ? bold : p.bold, italic != null ? italic : p.italic,
            underlined != null ? underlined : p.underlined, strikethrough != null ? strikethrough : p.strikethrough,
            obfuscated != null ? obfuscated : p.obfuscated, clickEvent != null ? clickEvent : p.clickEvent,
            hoverEvent != null ? hoverEvent : p.hoverEvent);
    }

    /**
     * The hover event is never written, and read always leaves it null, so it is lost in a round
     * trip; Minecraft writes and reads it.
     */
    void write(JsonObject o) {
        // Every colour is written as hex, where Minecraft writes a colour taken from a formatting
        // by its name, such as red.
        if (color != null) o.addProperty("color", String.format("#%06X", color.value()));
        if (bold != null) o.addProperty("bold", bold);
        if (italic != null) o.addProperty("italic", italic);
        if (underlined != null) o.addProperty("underlined", underlined);
        if (strikethrough != null) o.addProperty("strikethrough", strikethrough);
        if (obfuscated != null) o.addProperty("obfuscated", obfuscated);
        if (clickEvent != null) {
            JsonObject c = new JsonObject();
            c.addProperty("action", clickEvent.action().name().toLowerCase());
            c.addProperty("value", clickEvent.value());
            o.add("clickEvent", c);
        }
    }

    static Style read(JsonObject o) {
        TextColor color = null;
        if (o.has("color")) {
            String c = o.get("color").getAsString();
            if (c.startsWith("#")) color = new TextColor(Integer.parseInt(c.substring(1), 16));
            else {
                // An unknown colour name throws IllegalArgumentException, where Minecraft's
                // parsing gives no colour for it.
                ChatFormatting f = ChatFormatting.valueOf(c.toUpperCase());
                if (f.m_126665_() != null) color = new TextColor(f.m_126665_());
            }
        }
        ClickEvent click = null;
        if (o.has("clickEvent")) {
            JsonObject c = o.getAsJsonObject("clickEvent");
            click = new ClickEvent(ClickEvent.Action.valueOf(c.get("action").getAsString().toUpperCase()), c.get("value").getAsString());
        }
        return new Style(color, bool(o, "bold"), bool(o, "italic"), bool(o, "underlined"), bool(o, "strikethrough"), bool(o, "obfuscated"), click, null);
    }

    private static Boolean bool(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsBoolean() : null;
    }
}

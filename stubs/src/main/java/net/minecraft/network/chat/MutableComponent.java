// Stand-in for Minecraft's MutableComponent: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.ChatFormatting;

/**
 * Holds only literal text or a translation key without arguments, where Minecraft's class holds
 * any kind of component contents.
 */
public class MutableComponent implements Component {
    final String text;
    final String key;
    private Style style = Style.f_131099_;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    @Override
    public Style m_7383_() { return style; }

    @Override
    public List<Component> m_7360_() { return siblings; }

    @Override
    public String ownText() { return key != null ? Language.translate(key) : text; }

    /** setStyle */
    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** withStyle(ChatFormatting) */
    public MutableComponent m_130940_(ChatFormatting format) { return m_6270_(style.applyFormat(format)); }

    /** withStyle(ChatFormatting...) */
    public MutableComponent m_130944_(ChatFormatting... formats) {
        for (ChatFormatting f : formats) m_130940_(f);
        return this;
    }

    @Override
    public <T> Optional<T> m_7451_(StyledContentConsumer<T> consumer, Style parent) {
        Style mine = style.applyTo(parent);
        Optional<T> found = consumer.m_7164_(mine, ownText());
        for (Component sibling : siblings) {
            if (found.isPresent()) return found;
            found = sibling.m_7451_(consumer, mine);
        }
        return found;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(ownText());
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    /**
     * Gives the flat text, where Minecraft's toString shows the contents with their style and
     * siblings.
     */
    @Override
    public String toString() { return getString(); }
}

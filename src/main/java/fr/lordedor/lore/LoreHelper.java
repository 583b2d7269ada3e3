/*
 * Converts item lore between three forms: the display.Lore NBT list of JSON text components,
 * legacy strings with & or § codes, and newline-joined editor text. parseLegacy turns codes into
 * styled components and toLegacy walks a component back into codes, so toEditorText and
 * fromEditorText round-trip the named colours and the five flags. Line length is capped at
 * MAX_LINE_LENGTH in setLine and fromEditorText, and line count at MAX_LINES in fromEditorText.
 * Every write goes through setLore, which removes the entries left empty.
 */
package fr.lordedor.lore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.ItemStack;

public final class LoreHelper {

    /**
     * Also bounds the line-number argument of the /lore line command.
     */
    public static final int MAX_LINES = 50;

    public static final int MAX_LINE_LENGTH = 1024;

    private static final String DISPLAY = "display";
    private static final String LORE = "Lore";

    private LoreHelper() {
    }

    /**
     * With no display compound the result is a new empty list; only string entries are read from
     * Lore.
     */
    public static ListTag getLore(ItemStack stack) {
        CompoundTag display = stack.m_41737_(DISPLAY);
        if (display == null) {
            return new ListTag();
        }
        return display.m_128437_(LORE, Tag.TAG_STRING).m_6426_();
    }

    public static void setLore(ItemStack stack, ListTag lore) {
        CompoundTag display = stack.m_41698_(DISPLAY);
        // An empty list deletes the Lore entry, and the display compound too when nothing else is
        // left in it, and then the tag itself when it is left empty.
        if (lore.isEmpty()) {
            display.m_128473_(LORE);
            if (display.m_128456_()) {
                stack.m_41749_(DISPLAY);
            }
        } else {
            display.m_128365_(LORE, lore.m_6426_());
        }
    }

    public static void setLine(ItemStack stack, int oneBasedLine, String legacyText) {
        ListTag lore = getLore(stack);
        while (lore.size() < oneBasedLine) {
            lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237119_())));
        }

        lore.set(
                oneBasedLine - 1,
                StringTag.m_129297_(Component.Serializer.m_130703_(parseLegacy(limitLine(legacyText)))));
        setLore(stack, lore);
    }

    /**
     * Removing \r makes CRLF input split like LF input. The -1 limit keeps trailing empty strings,
     * and the loop below then trims them: "a\n\nb\n\n" gives five entries and keeps a, "", b.
     * Lines past MAX_LINES are dropped. Empty text gives an empty list, which setLore treats as
     * removal.
     */
    public static ListTag fromEditorText(String text) {
        ListTag lore = new ListTag();
        String normalized = text.replace("\r", "");
        String[] lines = normalized.split("\n", -1);

        int count = Math.min(lines.length, MAX_LINES);
        for (int i = 0; i < count; i++) {
            lore.add(StringTag.m_129297_(Component.Serializer.m_130703_(parseLegacy(limitLine(lines[i])))));
        }
        // Tests the visible text, so a trailing line holding only codes such as "&c" is trimmed as
        // well.
        while (!lore.isEmpty() && readComponent(lore.m_128778_(lore.size() - 1)).getString().isEmpty()) {
            lore.remove(lore.size() - 1);
        }
        return lore;
    }

    public static String toEditorText(ItemStack stack) {
        ListTag lore = getLore(stack);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < lore.size(); i++) {
            lines.add(toLegacy(readComponent(lore.m_128778_(i))));
        }
        return String.join("\n", lines);
    }

    /**
     * A pair is read as a code only when the next character is a known formatting code; otherwise
     * & or § stays literal, and a trailing & is kept too. Example: "&cRouge &zX" yields one red
     * child "Rouge &zX".
     */
    public static MutableComponent parseLegacy(String text) {
        MutableComponent result = Component.m_237119_();
        Style style = baseStyle();
        StringBuilder part = new StringBuilder();

        for (int i = 0; i < text.length(); i++) {
            char current = text.charAt(i);
            ChatFormatting formatting;
            if ((current == '&' || current == '§') && i + 1 < text.length()
                    && (formatting = ChatFormatting.m_126645_(text.charAt(i + 1))) != null) {
                append(result, part, style);
                style = apply(style, formatting);
                i++;
            } else {
                part.append(current);
            }
        }
        append(result, part, style);
        return result;
    }

    public static String stripOptionalQuotes(String text) {
        // The length check keeps a lone `"` unchanged; only one outer pair is removed.
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    private static void append(MutableComponent result, StringBuilder text, Style style) {
        // Skipping empty runs stops back-to-back codes from adding empty children; clearing the
        // buffer starts the next run.
        if (text.length() > 0) {
            result.m_7220_(Component.m_237113_(text.toString()).m_6270_(style));
            text.setLength(0);
        }
    }

    private static Style apply(Style style, ChatFormatting formatting) {
        if (formatting == ChatFormatting.RESET) {
            return baseStyle();
        }
        // Une couleur remet a zero les autres mises en forme.
        if (formatting.m_126664_()) {
            return baseStyle().m_131140_(formatting);
        }
        return switch (formatting) {
            case BOLD -> style.m_131136_(true);
            case ITALIC -> style.m_131155_(true);
            case UNDERLINE -> style.m_131162_(true);
            case STRIKETHROUGH -> style.m_178522_(true);
            case OBFUSCATED -> style.m_178524_(true);
            default -> style;
        };
    }

    private static Component readComponent(String json) {
        Component component = Component.Serializer.m_130701_(json);
        // A null parse result becomes an empty component, so such an entry reads as a blank line.
        return component == null ? Component.m_237119_() : component;
    }

    private static String toLegacy(Component component) {
        StringBuilder result = new StringBuilder();
        // One-element arrays act as mutable cells inside the lambda. Returning Optional.empty
        // keeps the visit going across every segment, and codes are written only for the first
        // segment or when the formatting changes.
        Style[] previous = new Style[]{baseStyle()};
        boolean[] first = new boolean[]{true};

        component.m_7451_((style, text) -> {
            if (first[0]) {
                result.append(styleCodes(style));
                first[0] = false;
            } else if (!sameFormatting(previous[0], style)) {
                // &r d'abord : sinon une mise en forme retiree resterait active a la relecture.
                result.append("&r").append(styleCodes(style));
            }
            result.append(text);
            previous[0] = style;
            return Optional.empty();
        }, Style.f_131099_);

        return result.toString();
    }

    /**
     * A colour maps back to a code only if its value equals a named ChatFormatting colour, so
     * other RGB colours are dropped. The colour is written first and the flags after it, because
     * apply would clear flags that come before a colour when the text is parsed again.
     */
    private static String styleCodes(Style style) {
        StringBuilder prefix = new StringBuilder();
        TextColor color = style.m_131135_();
        if (color != null) {
            for (ChatFormatting formatting : ChatFormatting.values()) {
                if (formatting.m_126664_() && formatting.m_126665_() != null
                        && formatting.m_126665_().intValue() == color.m_131265_()) {
                    prefix.append('&').append(formatting.m_178510_());
                    break;
                }
            }
        }

        if (style.m_131176_()) prefix.append("&k");
        if (style.m_131154_()) prefix.append("&l");
        if (style.m_131168_()) prefix.append("&m");
        if (style.m_131171_()) prefix.append("&n");
        if (style.m_131161_()) prefix.append("&o");
        return prefix.toString();
    }

    /**
     * Compares only the colour and the five flags; other style fields do not trigger new codes.
     */
    private static boolean sameFormatting(Style first, Style second) {
        return Objects.equals(first.m_131135_(), second.m_131135_())
                && first.m_131176_() == second.m_131176_()
                && first.m_131154_() == second.m_131154_()
                && first.m_131168_() == second.m_131168_()
                && first.m_131171_() == second.m_131171_()
                && first.m_131161_() == second.m_131161_();
    }

    private static String limitLine(String text) {
        // Truncation happens before parsing, so the & codes count toward the 1024 characters.
        return text.length() <= MAX_LINE_LENGTH ? text : text.substring(0, MAX_LINE_LENGTH);
    }

    private static Style baseStyle() {
        // Italic is set explicitly to false, so the stored components carry italic false instead
        // of leaving it unset.
        return Style.f_131099_.m_131155_(false);
    }
}

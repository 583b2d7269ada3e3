// Stand-in for Minecraft's FormattedText: text that can be walked part by part with its style; no part of the mod.
package net.minecraft.network.chat;

import java.util.Optional;

public interface FormattedText {
    @FunctionalInterface
    interface StyledContentConsumer<T> {
        Optional<T> m_7164_(Style style, String text);
    }

    /** visit */
    <T> Optional<T> m_7451_(StyledContentConsumer<T> consumer, Style style);

    String getString();
}

// Stand-in for Minecraft's FormattedCharSequence: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.util;

/** A laid-out piece of text; the stand-in keeps its plain characters. */
@FunctionalInterface
public interface FormattedCharSequence {
    /** EMPTY */
    FormattedCharSequence f_13691_ = () -> "";

    /** The plain text of the sequence. */
    String text();
}

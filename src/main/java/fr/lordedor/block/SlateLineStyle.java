/*
 * Per-line style of slate text, made of an alignment and a title flag, packed into one int for
 * storage. Bits 0-1 hold the alignment ordinal and bit 2 holds the flag, and a null alignment
 * becomes LEFT.
 */
package fr.lordedor.block;

public record SlateLineStyle(SlateLineStyle.Alignment alignment, boolean title) {
  public static final SlateLineStyle DEFAULT = new SlateLineStyle(Alignment.LEFT, false);

  public SlateLineStyle {
    if (alignment == null) alignment = Alignment.LEFT;
  }

  public int encode() {
    return alignment.ordinal() | (title ? 1 << 2 : 0);
  }

  /**
   * For example, CENTER with title encodes to 1 | 4 = 5, and decode(5) gives it back. Index 3 has
   * no constant and falls back to LEFT, and bits above bit 2 are ignored.
   */
  public static SlateLineStyle decode(int encoded) {
    int alignmentIndex = encoded & 0b11;
    Alignment[] alignments = Alignment.values();
    Alignment alignment = alignmentIndex < alignments.length ? alignments[alignmentIndex] : Alignment.LEFT;
    return new SlateLineStyle(alignment, (encoded & (1 << 2)) != 0);
  }

  public enum Alignment {
    LEFT,
    CENTER,
    RIGHT
  }
}

/*
 * Computes the ink needed to turn one text into another. It is an edit distance where deleting is
 * free and writing a character costs 1, or 0 if it is whitespace, and null counts as empty.
 */
package fr.lordedor.block;

public final class SlateTextCost {
  private SlateTextCost() {}

  public static int calculate(String before, String after) {
    String source = before == null ? "" : before;
    String target = after == null ? "" : after;
    int[] previous = new int[target.length() + 1];
    int[] current = new int[target.length() + 1];
    // In the first row, building a target prefix from nothing costs its non-whitespace count.
    // current[0] stays 0 because erasing source characters costs nothing.
    for (int j = 1; j <= target.length(); j++) previous[j] = previous[j - 1] + ink(target.charAt(j - 1));
    for (int i = 1; i <= source.length(); i++) {
      current[0] = 0;
      for (int j = 1; j <= target.length(); j++) {
        char oldCharacter = source.charAt(i - 1);
        char newCharacter = target.charAt(j - 1);
        int deletion = previous[j];
        int insertion = current[j - 1] + ink(newCharacter);
        int replacement = previous[j - 1] + (oldCharacter == newCharacter ? 0 : ink(newCharacter));
        current[j] = Math.min(deletion, Math.min(insertion, replacement));
      }
      int[] swap = previous;
      previous = current;
      current = swap;
    }
    // For example, "cat" to "cut" costs 1, "abc" to "" costs 0, and "" to "a b" costs 2.
    return previous[target.length()];
  }

  private static int ink(char character) {
    return Character.isWhitespace(character) ? 0 : 1;
  }
}

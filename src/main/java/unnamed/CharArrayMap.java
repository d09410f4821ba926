package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.Map;

/**
 * Immutable {@code char[][]} view of a character-to-string map. The row at index {@code c} holds
 * the characters of the string mapped to {@code c}.
 */
@Beta
@GwtCompatible
public final class CharArrayMap {

  /** An empty 2D char array. */
  static private final char[][] EMPTY = new char[0][0];

  // Rows indexed by character; characters without a mapping have a null row.
  private final char[][] rows;

  private CharArrayMap(char[][] rows) {
    this.rows = rows;
  }

  /**
   * Converts the map into a <code>char[][]</code> indexed by character, sized to the largest key.
   */
  @VisibleForTesting
  static public char[][] toCharRows(Map<Character, String> map) {
    Preconditions.checkNotNull(map);
    if (map.isEmpty()) {
      return EMPTY;
    }
    char[][] charRows = new char[Collections.max(map.keySet()) + 1][];
    for (char c : map.keySet()) {
      charRows[c] = map.get(c).toCharArray();
    }
    return charRows;
  }

  /**
   * Creates a <code>CharArrayMap</code> from the <code>Map</code> passed as an argument.
   */
  static public CharArrayMap of(Map<Character, String> map) {
    return new CharArrayMap(toCharRows(map));
  }

  /**
   * @return The rows indexed by character.
   */
  public char[][] getRows() {
    return rows;
  }
}

/*
 * Percent-encodes text as UTF-8: letters, digits and caller-given safe chars pass through, a space
 * can become '+', and any other code point becomes one uppercase %XX per UTF-8 byte. The
 * constructor turns the safe set into a boolean table indexed by char. escape(String) scans that
 * table and, at the first unsafe char, hands off to the inherited escapeSlow, which calls
 * escape(int) for each code point.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

@Beta
@GwtCompatible
public final class PercentEscaper extends com.google.common.escape.UnicodeEscaper {

  private static final char[] PLUS_CHARS = {'+'};

  private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

  private final boolean[] safeChars;

  private final boolean plusForSpace;

  public PercentEscaper(String safeChars, boolean plusForSpace) {
    Preconditions.checkNotNull(safeChars);

    // Alphanumerics are rejected because they are appended to the safe set just below.
    if (safeChars.matches(".*[0-9A-Za-z].*")) {
      throw new IllegalArgumentException(
          "Alphanumeric characters are always 'safe' and should not be "
              + "explicitly specified");
    }
    safeChars += "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    // Needed because escape(int) checks the safe table before the plus test, so a safe space could
    // never become '+'.
    if (plusForSpace && safeChars.contains(" ")) {
      throw new IllegalArgumentException(
          "plusForSpace cannot be specified when space is a 'safe' character");
    }
    this.plusForSpace = plusForSpace;
    this.safeChars = buildSafeTable(safeChars);
  }

  private static boolean[] buildSafeTable(String safeChars) {
    char[] safeCharArray = safeChars.toCharArray();
    int maxChar = -1;
    for (char c : safeCharArray) {
      maxChar = Math.max(c, maxChar);
    }
    // The table ends at the largest safe char; higher chars fail the bounds checks and count as
    // unsafe.
    boolean[] table = new boolean[maxChar + 1];
    for (char c : safeCharArray) {
      table[c] = true;
    }
    return table;
  }

  @Override
  public char[] escape(int cp) {
    if (cp < safeChars.length && safeChars[cp]) {
      // Null tells the escaper to keep this code point as it is.
      return null;
    } else if (cp == ' ' && plusForSpace) {
      return PLUS_CHARS;
    } else if (cp <= 0x7F) {
      // Single byte UTF-8 characters
      // Start with "%--" and fill in the blanks
      char[] dest = new char[3];
      dest[0] = '%';
      dest[2] = HEX_DIGITS[cp & 0xF];
      // Example: a space (0x20) with plusForSpace false gives "%20".
      dest[1] = HEX_DIGITS[cp >>> 4];
      return dest;
    } else if (cp <= 0x7ff) {
      // Two byte UTF-8 characters [cp >= 0x80 && cp <= 0x7ff]
      // Start with "%--%--" and fill in the blanks
      char[] dest = new char[6];
      dest[0] = '%';
      dest[3] = '%';
      dest[5] = HEX_DIGITS[cp & 0xF];
      cp >>>= 4;
      dest[4] = HEX_DIGITS[0x8 | (cp & 0x3)];
      cp >>>= 2;
      dest[2] = HEX_DIGITS[cp & 0xF];
      cp >>>= 4;
      // Example: for U+00E9, dest[5] is '9', then 0xE gives 8|2 = 'A', then 0x3 gives '3', then 0
      // gives 0xC = 'C', producing "%C3%A9".
      dest[1] = HEX_DIGITS[0xC | cp];
      return dest;
    } else if (cp <= 0xffff) {
      // Three byte UTF-8 characters [cp >= 0x800 && cp <= 0xffff]
      // Start with "%E-%--%--" and fill in the blanks
      char[] dest = new char[9];
      dest[0] = '%';
      dest[1] = 'E';
      dest[3] = '%';
      dest[6] = '%';
      dest[8] = HEX_DIGITS[cp & 0xF];
      cp >>>= 4;
      dest[7] = HEX_DIGITS[0x8 | (cp & 0x3)];
      cp >>>= 2;
      dest[5] = HEX_DIGITS[cp & 0xF];
      cp >>>= 4;
      dest[4] = HEX_DIGITS[0x8 | (cp & 0x3)];
      cp >>>= 2;
      // Example: U+20AC fills 'C', 'A', '2', '8', '2' in that order, producing "%E2%82%AC".
      dest[2] = HEX_DIGITS[cp];
      return dest;
    } else if (cp <= 0x10ffff) {
      char[] dest = new char[12];
      // Four byte UTF-8 characters [cp >= 0xffff && cp <= 0x10ffff]
      // Start with "%F-%--%--%--" and fill in the blanks
      dest[0] = '%';
      dest[1] = 'F';
      dest[3] = '%';
      dest[6] = '%';
      dest[9] = '%';
      dest[11] = HEX_DIGITS[cp & 0xF];
      cp >>>= 4;
      dest[10] = HEX_DIGITS[0x8 | (cp & 0x3)];
      cp >>>= 2;
      dest[8] = HEX_DIGITS[cp & 0xF];
      cp >>>= 4;
      dest[7] = HEX_DIGITS[0x8 | (cp & 0x3)];
      cp >>>= 2;
      dest[5] = HEX_DIGITS[cp & 0xF];
      cp >>>= 4;
      dest[4] = HEX_DIGITS[0x8 | (cp & 0x3)];
      cp >>>= 2;
      // Three bits remain here, so the lead byte is F0 to F4.
      dest[2] = HEX_DIGITS[cp & 0x7];
      return dest;
    } else {
      throw new IllegalArgumentException(
          "Invalid unicode character value " + cp);
    }
  }

  @Override
  public int nextEscapeIndex(CharSequence csq, int start, int end) {
    Preconditions.checkNotNull(csq);
    for (; start < end; start++) {
      char c = csq.charAt(start);
      if (c >= safeChars.length || !safeChars[c]) {
        break;
      }
    }
    // Returns end when the whole range is safe.
    return start;
  }

  @Override
  public String escape(String s) {
    Preconditions.checkNotNull(s);
    int slen = s.length();
    for (int index = 0; index < slen; index++) {
      char c = s.charAt(index);
      if (c >= safeChars.length || !safeChars[c]) {
        return escapeSlow(s, index);
      }
    }
    // Nothing to escape returns the same String instance.
    return s;
  }
}

package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.escape.Escaper;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

@Beta
@GwtCompatible
public abstract class ArrayCharEscaper extends Escaper {

  private static final int MIN_ESCAPE_LENGTH = 2;

  private static char[] growBuffer(char[] dest, int index, int size) {
    if (size < 0) { // overflow
      throw new AssertionError("Cannot increase internal buffer any further");
    }
    char[] copy = new char[size];
    if (index > 0) {
      System.arraycopy(dest, 0, copy, 0, index);
    }
    return copy;
  }

  public abstract char[] escapeChar(char c);

  /**
   * 从 {@code start} 开始转义字符串.
   *
   * @param s the literal string input
   * @param start the index into the string input to start escaping
   * @return the escaped form of the input
   */
  public final String escapeFrom(String s, int start) {
    int slen = s.length();
    char[] dest = BufferPool.getCharBuffer();
    int destLength = dest.length;
    // start of the chunk not yet copied to dest
    int lastEscape = 0;
    int destIndex = 0;

    for (int i = start; i < slen; i++) {
      char[] r = escapeChar(s.charAt(i));

      if (r == null) {
        continue;
      }

      int rLength = r.length;

      int charsSkipped = i - lastEscape;

      // space needed for the skipped chars plus the replacement
      int sizeNeeded = destIndex + charsSkipped + rLength;

      if (destLength < sizeNeeded) {
        // leave room for the rest of the input as well
        destLength = (slen - i) * MIN_ESCAPE_LENGTH + sizeNeeded;
        dest = growBuffer(dest, destIndex, destLength);
      }
      if (charsSkipped > 0) {
        s.getChars(lastEscape, i, dest, destIndex);
        destIndex += charsSkipped;
      }
      if (rLength > 0) {
        System.arraycopy(r, 0, dest, destIndex, rLength);
        destIndex += rLength;
      }
      lastEscape = i + 1;
    }

    // copy the remaining unescaped chars
    int charsLeft = slen - lastEscape;
    if (charsLeft > 0) {
      int sizeNeeded = destIndex + charsLeft;
      if (destLength < sizeNeeded) {
        dest = growBuffer(dest, destIndex, sizeNeeded);
      }
      s.getChars(lastEscape, slen, dest, destIndex);
      destIndex = sizeNeeded;
    }
    return new String(dest, 0, destIndex);
  }

  /** 返回转义 {@code 字符串值}. */
  @Override
  public String escape(String s) {
    Preconditions.checkNotNull(s);
    int slen = s.length();
    for (int i = 0; i < slen; i++) {
      char[] r = escapeChar(s.charAt(i));
      if (r != null) {
        return escapeFrom(s, i);
      }
    }
    return s;
  }
}

/*
 * Provides ASCII-only case conversion, case-insensitive comparison and truncation for strings and
 * char sequences, along with named byte constants for the ASCII control codes. Case changes flip
 * bit 5 (value 32) of A–Z or a–z and leave every other char unchanged, including non-ASCII
 * letters. The String methods return the input itself when nothing changes, and the CharSequence
 * methods send Strings to them.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

@GwtCompatible
public final class CharCaseUtils {
    public static final byte NUL = 0;
    public static final byte SOH = 1;
    public static final byte STX = 2;
    public static final byte ETX = 3;
    public static final byte EOT = 4;
    public static final byte ENQ = 5;
    public static final byte ACK = 6;
    public static final byte BEL = 7;
    public static final byte BS = 8;
    public static final byte HT = 9;
    public static final byte LF = 10;
    public static final byte LF_ALIAS = 10;
    public static final byte VT = 11;
    public static final byte FF = 12;
    public static final byte CR = 13;
    public static final byte SO = 14;
    public static final byte SI = 15;
    public static final byte DLE = 16;
    public static final byte DC1 = 17;
    public static final byte DC1_ALIAS = 17;
    public static final byte DC2 = 18;
    public static final byte DC3 = 19;
    public static final byte DC3_ALIAS = 19;
    public static final byte DC4 = 20;
    public static final byte NAK = 21;
    public static final byte SYN = 22;
    public static final byte ETB = 23;
    public static final byte CAN = 24;
    public static final byte EM = 25;
    public static final byte SUB = 26;
    public static final byte ESC = 27;
    public static final byte FS = 28;
    public static final byte GS = 29;
    public static final byte RS = 30;
    public static final byte US = 31;
    public static final byte SP = 32;
    public static final byte SP_ALIAS = 32;
    public static final byte DEL = 127;

    public static final char NUL_CHAR = 0;
    public static final char DEL_CHAR = 127;
    private static final char SPACE_CHAR = 32;

    private CharCaseUtils() {
    }

    /**
     * Returns the input itself when it holds no a–z, so no copy is made. Otherwise the copy starts
     * at the first lowercase char found, so earlier chars are not checked twice.
     */
    public static String toUpperAscii(String string) {
        int length = string.length();

        int i;
        for (i = 0; i < length; ++i) {
            if (isAsciiLower(string.charAt(i))) {
                char[] chars = string.toCharArray();

                while (i < length) {
                    char c = chars[i];
                    if (isAsciiLower(c)) {
                        // XOR with 32 clears bit 5, so 'a' (97) becomes 'A' (65).
                        chars[i] = (char) (c ^ 32);
                    }

                    ++i;
                }

                return String.valueOf(chars);
            }
        }

        return string;
    }

    /**
     * Returns seq as a String when it fits, else the first maxLength minus indicator-length chars
     * plus the indicator. For example, "abcdefgh", 5 and "..." give "ab...". Throws if seq is null
     * or the indicator is longer than maxLength.
     */
    public static String truncate(CharSequence seq, int maxLength, String truncationIndicator) {
        Preconditions.checkNotNull(seq);
        int truncationLength = maxLength - truncationIndicator.length();
        Preconditions.checkArgument(truncationLength >= 0, "maxLength (%s) must be >= length of the truncation indicator (%s)", maxLength, truncationIndicator.length());
        if (seq.length() <= maxLength) {
            String string = seq.toString();
            // The length is checked again on the String copy, and seq is then replaced by that
            // copy so the cut below reads the chars that were measured.
            if (string.length() <= maxLength) {
                return string;
            }

            seq = string;
        }

        return (new StringBuilder(maxLength)).append(seq, 0, truncationLength).append(truncationIndicator).toString();
    }

    /**
     * A non-String sequence is always copied char by char.
     */
    public static String toUpperAsciiSequence(CharSequence chars) {
        if (chars instanceof String) {
            return toUpperAscii((String) chars);
        } else {
            int size = chars.length();
            char[] target = new char[size];

            for (int i = 0; i < size; ++i) {
                target[i] = toUpperAsciiChar(chars.charAt(i));
            }

            return String.valueOf(target);
        }
    }


    public static String toLowerAscii(String string) {
        int length = string.length();

        int i;
        for (i = 0; i < length; ++i) {
            if (isAsciiUpper(string.charAt(i))) {
                char[] chars = string.toCharArray();
                while (i < length) {
                    char c = chars[i];
                    if (isAsciiUpper(c)) {
                        chars[i] = (char) (c ^ 32);
                    }

                    ++i;
                }

                return String.valueOf(chars);
            }
        }

        return string;
    }

    public static String toLowerAsciiSequence(CharSequence chars) {
        if (chars instanceof String) {
            return toLowerAscii((String) chars);
        } else {
            int size = chars.length();
            char[] target = new char[size];

            for (int i = 0; i < size; ++i) {
                target[i] = toLowerAsciiChar(chars.charAt(i));
            }

            return String.valueOf(target);
        }
    }

    public static char toUpperAsciiChar(char c) {
        return isAsciiLower(c) ? (char) (c ^ 32) : c;
    }

    public static char toLowerAsciiChar(char c) {
        return isAsciiUpper(c) ? (char) (c ^ 32) : c;
    }

    /**
     * Unequal chars match only when both are the same ASCII letter in different case. seq1's
     * length is read before the identity check, so a null seq1 throws.
     */
    public static boolean equalsIgnoreCase(CharSequence seq1, CharSequence seq2) {
        int size = seq1.length();
        if (seq1 == seq2) {
            return true;
        } else if (size != seq2.length()) {
            return false;
        } else {
            for (int i = 0; i < size; ++i) {
                char c1 = seq1.charAt(i);
                char c2 = seq2.charAt(i);
                if (c1 != c2) {
                    int alphaIndex1 = asciiLetterIndex(c1);
                    // An index of 26 or more means c1 is not an ASCII letter, so any difference
                    // there is a mismatch.
                    if (alphaIndex1 >= 26 || alphaIndex1 != asciiLetterIndex(c2)) {
                        return false;
                    }
                }
            }

            return true;
        }
    }

    public static boolean isAsciiUpper(char c) {
        return c >= 'A' && c <= 'Z';
    }

    /**
     * Maps both cases of a letter to 0–25 by setting bit 5 and subtracting 'a'. Other chars land
     * at 26 or above because the char cast wraps negatives. For example, '@' (64) gives 96 − 97 =
     * −1, read as 65535.
     */
    private static int asciiLetterIndex(char value) {
        return (char) ((value | 32) - 97);
    }

    public static boolean isAsciiLower(char c) {
        return c >= 'a' && c <= 'z';
    }
}

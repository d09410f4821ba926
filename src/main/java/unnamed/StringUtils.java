/*
 * Text helpers: XML escaping and unescaping, literal substring replacement, a random alphanumeric
 * string and hex text of bytes. escapeXml copies unchanged runs of characters in bulk between
 * entities, and unescapeXml is built from replace, one call per entity. Null input gives null back
 * from escapeXml and replace.
 */
package unnamed;

import java.util.Random;

public class StringUtils {
    private static final char[] QUOT_ENTITY = "&quot;".toCharArray();
    private static final char[] APOS_ENTITY = "&apos;".toCharArray();
    private static final char[] AMP_ENTITY = "&amp;".toCharArray();
    private static final char[] LT_ENTITY = "&lt;".toCharArray();
    private static final char[] GT_ENTITY = "&gt;".toCharArray();
    /**
     * One random source shared by every randomString call.
     */
    private static Random random = new Random();
    /**
     * The digits appear twice in this table, so a digit is drawn more often than any one letter.
     */
    private static char[] ALPHANUMERIC_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * Delegates the encoding to HexEncoder and wraps its result in a String.
     */
    public static String encodeBytes(byte[] bytes) {
        return String.valueOf(HexEncoder.encode(bytes));
    }

    public static String escapeXml(String xml) {
        if (xml == null) {
            return null;
        } else {
            char[] chars = xml.toCharArray();
            int len = chars.length;
            // last marks where the input not yet copied to buf begins; it stays 0 while nothing is
            // replaced, so the input itself can be returned.
            int last = 0;
            StringBuilder buf = new StringBuilder((int) ((double) len * 1.3D));

            int i;
            for (i = 0; i < len; ++i) {
                char c = chars[i];
                // Every character this method escapes is at or below '>' (62), so larger
                // characters skip all checks and are copied later as part of a run.
                if (c <= 62) {
                    if (c == 60) {
                        if (i > last) {
                            buf.append(chars, last, i - last);
                        }

                        last = i + 1;
                        buf.append(LT_ENTITY);
                    } else if (c == 62) {
                        if (i > last) {
                            buf.append(chars, last, i - last);
                        }

                        last = i + 1;
                        buf.append(GT_ENTITY);
                    } else if (c == 38) {
                        if (i > last) {
                            buf.append(chars, last, i - last);
                        }

                        // leave numeric character references of the form &#ddd; untouched
                        if (len <= i + 5 || chars[i + 1] != 35 || !Character.isDigit(chars[i + 2]) || !Character.isDigit(chars[i + 3]) || !Character.isDigit(chars[i + 4]) || chars[i + 5] != 59) {
                            last = i + 1;
                            buf.append(AMP_ENTITY);
                        }
                    } else if (c == 34) {
                        if (i > last) {
                            buf.append(chars, last, i - last);
                        }

                        last = i + 1;
                        buf.append(QUOT_ENTITY);
                    } else if (c == 39) {
                        if (i > last) {
                            buf.append(chars, last, i - last);
                        }

                        last = i + 1;
                        buf.append(APOS_ENTITY);
                    }
                }
            }

            // For "a<b": at i=1 the run "a" is copied, "&lt;" is added and last becomes 2; here
            // the tail "b" is copied, giving "a&lt;b".
            if (last == 0) {
                return xml;
            } else {
                if (i > last) {
                    buf.append(chars, last, i - last);
                }

                return buf.toString();
            }
        }
    }

    public static final String unescapeXml(String xml) {
        xml = replace(xml, "&lt;", "<");
        xml = replace(xml, "&gt;", ">");
        xml = replace(xml, "&quot;", "\"");
        xml = replace(xml, "&apos;", "'");
        // &amp; goes last so "&amp;lt;" yields "&lt;" rather than "<".
        xml = replace(xml, "&amp;", "&");
        return xml;
    }

    /**
     * A length below 1 gives null; otherwise each character is drawn on its own from the table.
     */
    public static String randomString(int length) {
        if (length < 1) {
            return null;
        } else {
            char[] chars = new char[length];

            for (int i = 0; i < chars.length; ++i) {
                chars[i] = ALPHANUMERIC_CHARS[random.nextInt(ALPHANUMERIC_CHARS.length - 1)];
            }

            return new String(chars);
        }
    }

    public static final String replace(String text, String repl, String with) {
        if (text == null) {
            return null;
        } else {
            int i = 0;
            int index = text.indexOf(repl, i);
            if (index >= 0) {
                char[] input = text.toCharArray();
                char[] withChars = with.toCharArray();
                int repLength = repl.length();
                StringBuilder buf = new StringBuilder(input.length);

                buf.append(input, 0, index).append(withChars);
                // Each search starts just past the previous match, so matches never overlap:
                // replace("aaa", "aa", "b") finds index 0, then nothing from 2, and gives "ba".
                for (i = index + repLength; (index = text.indexOf(repl, i)) > 0; i = index + repLength) {
                    buf.append(input, i, index - i).append(withChars);
                }

                // Copies the text after the last match.
                return buf.append(input, i, input.length - i).toString();
            } else {
                // With no match the same String object is returned.
                return text;
            }
        }
    }
}

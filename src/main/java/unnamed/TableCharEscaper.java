/*
 * Escapes chars through a per-char replacement table plus a safe range, handing chars outside that
 * range to the subclass's escapeChar2.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

import java.util.Map;

/**
 * A char escaper backed by a fixed size replacement table; chars in the safe range
 * that have no table entry stay unchanged.
 */
@Beta
@GwtCompatible
public abstract class TableCharEscaper extends ArrayCharEscaper {

    private final char[][] table;
    private final int tableSize;
    private final char maxChar;
    private final char minChar;

    public TableCharEscaper(Map<Character, String> map, char min, char max) {
        this(CharArrayMap.of(map), min, max);
    }

    @Override
    public final String escape(String input) {
        Preconditions.checkNotNull(input);
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Any table hit or out-of-range char stops the scan and escapeFrom continues from that
            // index; a string with neither is returned as the same instance.
            if ((c < tableSize) && (table[c] != null)) {
                return escapeFrom(input, i);
            }
            if ((c > maxChar) || (c < minChar)) {
                return escapeFrom(input, i);
            }

        }
        return input;
    }

    @Override
    public final char[] escapeChar(char c) {
        // A table entry takes priority over the range test; null means the char stays as it is.
        if (c < tableSize) {
            char[] r = table[c];
            if (r != null) {
                return r;
            }
        }
        if ((c > maxChar) || (c < minChar)) {
            return escapeChar2(c);
        }

        return null;
    }

    public TableCharEscaper(CharArrayMap Map, char min, char max) {
        Preconditions.checkNotNull(Map);

        table = Map.getRows();
        tableSize = table.length;
        char newMax = max;
        char newMin = min;
        // An inverted range means no char is safe
        if (newMax < newMin) {
            newMin = 65535;
            newMax = 0;
        }
        minChar = newMin;
        maxChar = newMax;
    }

    public abstract char[] escapeChar2(char paramChar);
}

/*
 * Tests whether a character belongs to a fixed set, using an open-addressed char table built once
 * from a BitSet. A 64-bit mask gives a quick negative answer before any probing. Zero marks an
 * empty slot, so the null character is tracked by a separate flag. The table length is a power of
 * two kept at most half full, so linear probing stops at an empty slot or at the char.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.BitSet;

@GwtIncompatible
public final class CharSetMatcher extends CharFilter.NamedFastFilter {

    private static final double LOAD_FACTOR = 0.5;
    private static final int HASH_C1 = 0xcc9e2d51;
    private static final int HASH_C2 = 0x1b873593;

    public static final int MAX_SIZE = 1023;

    private final char[] table;
    private final long bitMask;
    private final boolean matchesNull;

    private CharSetMatcher(char[] table, long bitMask, boolean matchesNull, String description) {
        super(description);
        this.table = table;
        this.bitMask = bitMask;
        this.matchesNull = matchesNull;
    }

    /**
     * Each set bit c is placed at hash(c) masked to the table, moving one slot at a time with
     * wraparound until a zero slot is found. Each c is also folded into the mask.
     */
    public static CharFilter of(BitSet bitSet, String description) {
        int size = bitSet.cardinality();
        boolean containsNull = bitSet.get(0);

        int tableSize = tableSize(size);
        char[] table = new char[tableSize];
        long mask = 0;

        int index = tableSize - 1;

        for (int c = bitSet.nextSetBit(0); c != -1; c = bitSet.nextSetBit(c + 1)) {
            // Java takes a long shift distance modulo 64, so chars 1 and 65 set the same bit. The
            // mask can therefore only rule chars out, never confirm them.
            mask |= (1L << c);

            int hash = hash(c);
            while (true) {
                hash &= index;
                if (table[hash] == 0) {
                    table[hash] = (char)c;
                    break;
                }
                hash++;
            }
        }

        return new CharSetMatcher(table, mask, containsNull, description);
    }

    private boolean hasBit(int c) {
        return 1 == ((bitMask >> c) & 1L);
    }

    /**
     * Returns the smallest power of two that is at least twice size. For 5, highestOneBit(4) << 1
     * gives 8, and since 8 * 0.5 < 5 it doubles to 16. For 4 it goes from 4 to 8. A size of 1
     * returns 2 directly.
     */
    @VisibleForTesting
    public static int tableSize(int size) {
        if (size == 1) {
            return 2;
        }

        int tableSize = Integer.highestOneBit(size - 1) << 1;
        while (tableSize * LOAD_FACTOR < size) {
            tableSize <<= 1;
        }
        return tableSize;
    }

    /**
     * Multiplies, rotates left by 15, then multiplies again. Int overflow wraps, which spreads
     * nearby chars across the low bits that the table mask keeps.
     */
    public static int hash(int key) {
        int k1 = HASH_C1 * key;
        int k2 = Integer.rotateLeft(k1, 15);
        return HASH_C2 * k2;
    }
    /**
     * Writes every member back into the given BitSet, adding 0 from the flag because the table
     * cannot hold it.
     */
    @Override
    public void setBits(BitSet table) {
        if (matchesNull) {
            table.set(0);
        }
        for (char c : this.table) {
            if (c != 0) {
                table.set(c);
            }
        }
    }

    /**
     * Probing ends at the first empty slot, since insertion never skips one, or after one full lap
     * of the table.
     */
    @Override
    public boolean matches(char c) {
        if (c == 0) {
            return matchesNull;
        }
        if (!hasBit(c)) {
            return false;
        }

        int mask = table.length - 1;

        int startingIndex;
        int index = startingIndex = hash(c) & mask;

        do {
            if (table[index] == 0) {
                return false;
            } else if (table[index] == c) {
                return true;
            }

            index = (index + 1) & mask;
        } while (index != startingIndex);

        return false;
    }
}

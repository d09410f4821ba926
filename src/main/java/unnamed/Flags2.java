/*
 * Holds two int constants, 1 and 2, each a distinct bit.
 */
package unnamed;

public final class Flags2 {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
}

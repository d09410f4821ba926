/*
 * Immutable two-value holder built only through of(), with value equality and a hash that match
 * each other. Either slot may be null, and a null only equals another null in the same slot.
 * equals also requires the same runtime class, so an instance is never equal to a subclass or to
 * another pair type.
 */
package unnamed;

public final class Pair2<A, B> {
    private final A first;
    private final B second;

    /**
     * Private, so of() is the only way to build one.
     */
    private Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2(first, second);
    }

    /**
     * Compares first and then second, returning false at the first slot that differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (this.getClass() != other.getClass()) {
            return false;
        } else {
            Pair2 pair = (Pair2)other;
            if (this.first == null) {
                if (pair.first != null) {
                    return false;
                }
            } else if (!this.first.equals(pair.first)) {
                return false;
            }

            if (this.second == null) {
                if (pair.second != null) {
                    return false;
                }
            } else if (!this.second.equals(pair.second)) {
                return false;
            }

            return true;
        }
    }

    /**
     * Example: a first with hash 2 and a null second gives 31*(31*1+2)+0 = 1023.
     */
    public int hashCode() {
        byte prime = 31;
        int result = 1;
        result = prime * result + (this.first == null ? 0 : this.first.hashCode());
        result = prime * result + (this.second == null ? 0 : this.second.hashCode());
        return result;
    }

    public B getSecond() {
        return second;
    }

    public A getFirst() {
        return first;
    }
}

/*
 * Adds a fixed delta to the value it is given, after passing delta and the old value to
 * AtomicLongMap.O0O000; long overflow wraps.
 */
package unnamed;

import com.google.common.util.concurrent.AtomicLongMap;

import java.util.function.LongUnaryOperator;

public final class AtomicAddOperator implements LongUnaryOperator {

    public final long delta;

    public AtomicAddOperator(long initialValue) {
        delta = initialValue;
    }

    @Override
    public final long applyAsLong(long old) {
        AtomicLongMap.O0O000(delta, old);
        return old + delta;
    }
}

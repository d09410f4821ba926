/*
 * Merges one Multimap into another, usable as a reduce combiner. Both arguments are cast, passed
 * to Multimaps.o0O0O0OO, and the first is returned.
 */
package unnamed;

import com.google.common.collect.Multimap;

import com.google.common.collect.Multimaps;

import java.util.function.BinaryOperator;

public final class MultimapMerger2 implements BinaryOperator {
    public static final MultimapMerger2 INSTANCE = new MultimapMerger2();

    @Override
    public final Object apply(Object receiver, Object operand) {
        Multimap target = (Multimap) receiver;
        Multimap m = (Multimap) operand;
        Multimaps.o0O0O0OO(target, m);
        return target;
    }
}

package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.BinaryOperator;

/**
 * Combiner that hands both partial results to ImmutableSortedMultiset and keeps the first one.
 */
public final class MultisetMerger2 implements BinaryOperator {
    public static final MultisetMerger2 INSTANCE = new MultisetMerger2();

    @Override
    public final Object apply(Object a, Object b) {
        uv first = (uv) a;
        ImmutableSortedMultiset.o00Ooo0o(first, (uv) b);
        return first;
    }
}

/*
 * Binary operator that passes both MergeableMultiset arguments to a Multisets helper and returns
 * the first argument itself, not a new object.
 */
package unnamed;

import com.google.common.collect.Multisets;

import java.util.function.BinaryOperator;

public final class MultisetMerger implements BinaryOperator {
  public static final MultisetMerger INSTANCE = new MultisetMerger();

  @Override
  public final Object apply(Object first, Object second) {
    MergeableMultiset merged = (MergeableMultiset) first;
    Multisets.ooooO00(merged, (MergeableMultiset) second);
    return merged;
  }
}

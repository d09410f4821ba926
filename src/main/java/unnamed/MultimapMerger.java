package unnamed;

import com.google.common.collect.Multimaps;

import java.util.function.BinaryOperator;

/**
 * Merges the second multimap into the first and returns the first.
 */
public final class MultimapMerger implements BinaryOperator {
  public static final MultimapMerger INSTANCE = new MultimapMerger();

  @Override
  public final Object apply(Object a, Object b) {
    MultimapAccumulator first = (MultimapAccumulator) a;
    Multimaps.o00o0OoO(first, (MultimapAccumulator) b);
    return first;
  }
}

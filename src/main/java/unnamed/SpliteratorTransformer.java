/*
 * Shared stateless function that casts its input to a Spliterator, passes it to
 * IntStreamOps.inspectSpliterator and returns the same object.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

public final class SpliteratorTransformer implements Function {
  public static final SpliteratorTransformer INSTANCE = new SpliteratorTransformer();

  @Override
  public final Object apply(Object from) {
    Spliterator spliterator = (Spliterator) from;
    IntStreamOps.inspectSpliterator(spliterator);
    return spliterator;
  }
}

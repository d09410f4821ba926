package unnamed;

import java.util.function.Supplier;

/**
 * Supplies the wrapped iterable after running it through a check.
 */
public final class IterableSupplier implements Supplier {
  public final Iterable iterable;

  public IterableSupplier(Iterable iterable) {
    this.iterable = iterable;
  }

  @Override
  public final Object get() {
    Iterable iterable = this.iterable;
    IterableStreams.Checks.checkIterable(iterable);
    return iterable;
  }
}

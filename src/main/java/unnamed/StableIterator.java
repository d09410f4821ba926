package unnamed;

import com.google.common.collect.UnmodifiableIterator;

/** Guava's iterator that refuses remove(), under the name these copies use. */
public abstract class StableIterator<E> extends UnmodifiableIterator<E> {
}

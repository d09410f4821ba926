package unnamed;

/** A source that hands out, for a given key, the elements it holds for it as an Iterable. */
public interface IterableSource<N, E> {
    Iterable asIterable(Object param);

    Iterable asIterableOf(Object param);
}

/*
 * Static wrappers that pass a parameter straight to the given IterableSource's two asIterable
 * methods.
 */
package unnamed;

/**
 * IterableSource 的静态辅助方法
 */
public final class IterableSources {
    public static Iterable asIterable(IterableSource source, Object param) {
        return source.asIterable(param);
    }

    public static Iterable asIterableOf(IterableSource source, Object param) {
        return source.asIterableOf(param);
    }
}

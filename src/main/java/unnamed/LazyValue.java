/*
 * Creates the value on the first get, using double-checked locking. Params passed to later calls
 * are ignored, and a null result makes the next get create it again.
 */
package unnamed;

public abstract class LazyValue<T> {
    public volatile T value;

    /**
     * 创建value
     */
    public abstract T create(Object... params);

    public final T get(Object... params) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(params);
                }
            }
        }
        return value;
    }
}

/*
 * Supplies one shared object for code that synchronizes on it.
 */
package unnamed;

public class LockHolder {
    public static final Object LOCK = new Object();
}

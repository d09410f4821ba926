/*
 * A final class with only a private constructor, so it cannot be subclassed.
 */
package unnamed;

/**
 * 工具类
 */
public final class Utils2 {
    private Utils2() {
    }

}

/*
 * A read-only value that can also report whether it has been initialized.
 */
package unnamed

interface LazyValue2<out T> {
    /**
     * 当前值。
     */
    val value: T

    /**
     * 值是否已初始化。
     */
    fun isInitialized(): Boolean
}

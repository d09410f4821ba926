@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.InitializedLazyImpl

public open class LazyDelegates : LazyBase() {
    public companion object {
        private inline operator fun <T> Lazy<out T>.getValue(thisRef: Any?, property: PropertyRef<*>): T = value

        // Wraps an already computed value as a lazy holder.
        @JvmStatic
        public fun <T> lazyOf(value: T): Lazy<T> = InitializedLazyImpl(value)
    }
}

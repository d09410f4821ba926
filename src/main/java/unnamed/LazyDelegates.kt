@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.InitializedLazyImpl
import kotlin.reflect.KProperty

public open class LazyDelegates : LazyBase() {
    public companion object {
        private inline operator fun <T> Lazy<out T>.getValue(thisRef: Any?, property: KProperty<*>): T = value

        // Wraps an already computed value as a lazy holder.
        @JvmStatic
        public fun <T> lazyOf(value: T): Lazy<T> = InitializedLazyImpl(value)
    }
}

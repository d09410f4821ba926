/*
 * Provides a private inline helper that returns a block taking a Continuation, cast to its own
 * function type; the suppressions permit using the internal InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.internal.InlineOnly

@SinceKotlin("1.2")
@InlineOnly
private inline fun <R> asPlainBlock(noinline block: (Continuation<R>) -> Any?): (Continuation<R>) -> Any? {
    return block as (Continuation<R>) -> Any?
}

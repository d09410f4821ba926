@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.internal.InlineOnly

@SinceKotlin("1.2")
@InlineOnly
private inline fun <R> asPlainBlock(block: Transform<in ResultCallback<R>, Any?>): Transform<ResultCallback<R>, Any?> {
    return block as Transform<ResultCallback<R>, Any?>
}

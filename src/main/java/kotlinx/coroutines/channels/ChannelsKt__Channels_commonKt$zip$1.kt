/*
 * Function object for channel zip that pairs two elements into a Pair, with one shared instance
 * exposed as INSTANCE.
 */
package kotlinx.coroutines.channels

import kotlin.jvm.internal.Lambda

/**
 * Pairs up two values for zip.
 */
class `ChannelsKt__Channels_commonKt$zip$1` : Lambda<Pair<Any?, Any?>>(2), Function2<Any?, Any?, Pair<Any?, Any?>> {
    override fun invoke(p1: Any?, p2: Any?): Pair<Any?, Any?> {
        return p1 to p2
    }

    companion object {
        @JvmField
        val INSTANCE = `ChannelsKt__Channels_commonKt$zip$1`()
    }
}

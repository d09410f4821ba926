package kotlinx.coroutines.channels

import kotlin.jvm.internal.Lambda

import unnamed.BinaryFunction
import unnamed.PairFactory

/**
 * Pairs up two values for zip.
 */
class `ChannelsKt__Channels_commonKt$zip$1` : Lambda<Pair<Any?, Any?>>(2), BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Pair<Any?, Any?> {
        return PairFactory.of(p1, p2)
    }

    companion object {
        @JvmField
        val INSTANCE = `ChannelsKt__Channels_commonKt$zip$1`()
    }
}

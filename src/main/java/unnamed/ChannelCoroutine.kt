/*
 * A coroutine that owns a channel: cancelling the coroutine cancels the channel, and on
 * cancellation the cause closes the channel, reporting the exception only when close fails and it
 * was unhandled.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public open class ChannelCoroutine<E>(
    parentContext: CoroutineContext,
    channel: ChannelBase<E>
) : AbstractChannelCoroutine<E>(parentContext, channel, initParentJob = true), ChannelCancellation<E> {

    override val isActive: Boolean
        get() = super.isActive

    override fun cancelChannel(value: Unit) {
        channel.cancel()
    }

    override fun handleCancellation(cause: Throwable, handled: Boolean) {
        if (channel.close(cause) || handled) return
        handleCoroutineException(context, cause)
    }
}

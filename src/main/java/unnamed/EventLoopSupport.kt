/*
 * Reports the current thread's next event-loop time, or Long.MAX_VALUE when there is no loop, and
 * creates blocking loops bound to the calling thread.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
public fun nextEventTime(): Long {
    return EventLoopHolder.currentOrNull()?.nextTime() ?: Long.MAX_VALUE
}

public fun createEventLoop(): EventLoop = BlockingEventLoop(Thread.currentThread())

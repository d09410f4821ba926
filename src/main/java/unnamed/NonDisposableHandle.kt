/*
 * A shared no-op handle: dispose does nothing, and childCancelled always returns false, so it
 * never takes over a child's cancellation.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A handle whose [dispose] does nothing.
 */
@InternalCoroutinesApi
public object NonDisposableHandle : DisposableHandle, ChildHandle {
    public override fun dispose() {}
    public override fun childCancelled(cause: Throwable): Boolean = false
    public override fun toString(): String = "NonDisposableHandle"
}

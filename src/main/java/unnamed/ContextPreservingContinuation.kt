/*
 * A continuation wrapper that resumes the wrapped continuation with its thread-context elements
 * installed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

internal class ContextPreservingContinuation<T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ContinuationWrapper<T>(context, uCont) {

    override fun resumeWithState(state: Any?) {
        val reconstructedState = state.recoverState(uCont)
        val context = uCont.context
        // The context is installed just before resuming, and the finally block puts the previous
        // thread state back even if resumeWith throws.
        val oldState = updateThreadContext(context, null)
        try {
            uCont.resumeWith(reconstructedState)
        } finally {
            restoreThreadContext(context, oldState)
        }
    }
}

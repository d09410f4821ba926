/*
 * A context element carrying a numeric id that renames the current thread while its coroutine
 * runs, then restores the saved name afterwards.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement as ContextElement
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement

/**
 * 附在协程上下文上的ID元素。
 */
public data class CoroutineId(
    /** 该协程的ID值。 */
    public val id: Long
) : ContextElement(CoroutineId), ThreadContextElement<String> {

    /** 元素的Key */
    public companion object Key : CoroutineContext.Key<CoroutineId>

    override fun toString(): String = "CoroutineId($id)"

    override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
        Thread.currentThread().name = oldState
    }

    override fun updateThreadContext(context: CoroutineContext): String {
        // Without a CoroutineName in the context, the label falls back to "coroutine".
        val coroutineId = context[CoroutineName]?.name ?: "coroutine"
        val thread = Thread.currentThread()
        val oldName = thread.name
        // Any earlier " @" suffix is cut off so that tags replace each other rather than stack;
        // for example, thread "worker @a#1" with name "b" and id 2 becomes "worker @b#2".
        var index = oldName.lastIndexOf(" @")
        if (index < 0) index = oldName.length
        thread.name = buildString(index + coroutineId.length + 10) {
            append(oldName.substring(0, index))
            append(" @")
            append(coroutineId)
            append('#') // It's a separator
            append(id)
        }
        return oldName
    }
}

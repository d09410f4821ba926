/*
 * A list stored in a single field: null means empty, a lone value means one element, and an
 * ArrayList means two or more.
 */
package unnamed

@JvmInline
internal value class InlineList<out E>(private val holder: Any? = null) {

    public inline fun forEachReversed(action: (E) -> Unit) {
        if (holder == null) return
        if (holder !is ArrayList<*>) {
            action(holder as E)
        } else {
            // Elements are visited from the last one added back to the first.
            for (i in holder.indices.reversed()) {
                action(holder[i] as E)
            }
        }
    }

    /**
     * Adding to an existing ArrayList mutates it in place, so older InlineList values that share
     * it also see the new element.
     */
    public operator fun plus(element: @UnsafeVariance E): InlineList<E> {
        // an element that is a List would be mistaken for the holder list
        if (assertionsEnabled() && element is List<*>) throw AssertionError()
        return InlineList(when {
            holder == null -> element
            holder is ArrayList<*> -> {
                (holder as ArrayList<Any?>).add(element)
                holder
            }
            else -> {
                ArrayList<Any?>(4).apply {
                    add(holder)
                    add(element)
                }
            }
        })
    }
}

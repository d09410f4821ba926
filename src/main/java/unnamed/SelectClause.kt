package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectInstance

/**
 * Clause object for a `select` invocation.
 *
 * @param Q the type of the value passed to the clause block.
 */
public interface SelectClause<out Q> {

    @InternalCoroutinesApi
    public fun <R> registerSelectClause(select: SelectInstance<R>, block: suspend (Q) -> R)
}

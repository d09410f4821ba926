package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher the smart-notify screen does its database work on.
 */
object dg3 {
    @JvmStatic
    fun ooO0OO0(): CoroutineDispatcher = Dispatchers.IO
}

/*
 * A CoroutineScope whose close() cancels the Job in its context, which ends its coroutines.
 */
package q0

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class a_2(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    /**
     * If the context holds no Job, cancel does nothing.
     */
    override fun close() = coroutineContext.cancel(null)
}

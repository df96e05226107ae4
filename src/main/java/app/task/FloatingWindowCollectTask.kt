/*
 * Follows the floating window's device-config events and passes each one to a handler built with
 * the calling scope.
 */
package app.task

import com.fennetix.elvilio.client.app.ui.FloatingWindow
import kotlinx.coroutines.CoroutineScope

internal class FloatingWindowCollectTask(
    private val window: FloatingWindow,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Lets screens launch this task directly as a coroutine block. */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run(p1)

    suspend fun run(scope: CoroutineScope) {
        // Ends at once if there is no config or no event flow.
        val collector = FloatingWindow.deviceConfigOf(window)?.windowEvents ?: return
        val handler = A7.u_2(window, 7, scope)
        collector.collect(handler)
    }
}

/*
 * Runs as a coroutine body whose mode picks the work: mode 0 loads the state holder's state on the
 * main thread, and any other mode watches the selected device's status and active flows and passes
 * each change to the session store. The device list and selection are read once at start, so a
 * later change of selection does not switch the flows being followed.
 */
package app.elvilio

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

class ContextStateLoaderJob(
   private val store: SessionStore,
   private val context: Context,
   private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      when (mode) {
         0 -> withContext(Dispatchers.Main) {
            store.stateHolder.loadState(context)
         }
         else -> {
            // Flows of the currently selected device, or constant defaults when none is selected.
            val statusFlow = store.stateHolder.controller.let { controller ->
               controller.repository.devices.value
                  .firstOrNull { it.id == controller.selectedDevice?.id }
                  ?.state?.status
            } ?: MutableStateFlow(null)
            val activeFlow = store.stateHolder.controller.let { controller ->
               controller.repository.devices.value
                  .firstOrNull { it.id == controller.selectedDevice?.id }
                  ?.state?.active
            } ?: MutableStateFlow(false)
            // With no matching device both fallbacks already hold values, so the store gets (null,
            // false) at once and nothing after it.
            combine(statusFlow, activeFlow) { status, active -> status to active }
               .collect { state -> store.onDeviceStateChanged(context, state) }
         }
      }
   }
}

package app.usb

import android.util.Log
import app.client.DispatchLambda

/**
 * Loads persisted settings from the data store; failures are logged.
 */
suspend fun runLoadSettingsJob(viewModel: ClientViewModel) {
    try {
        // Handles every emitted snapshot; any exception ends collection and is logged, not
        // rethrown.
        viewModel.dataStore2.dataStore.data.collect(DispatchLambda(10, viewModel))
    } catch (e: Exception) {
        Log.e("ClientViewModel", "Failed to load settings", e)
    }
}

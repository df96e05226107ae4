/*
 * Runs viewModelLoadCoroutine through lifecycle.i on this dialog fragment's lifecycle.
 */
package app.device

import androidx.lifecycle.i

@Suppress("UnusedReceiverParameter")
suspend fun AddDeviceDialogFragment.lifecycleCoroutine() {
    lifecycle.i {
        viewModelLoadCoroutine()
    }
}

package app.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

@Suppress("UnusedReceiverParameter")
suspend fun AddDeviceDialogFragment.lifecycleCoroutine() {
    // Runs viewModelLoadCoroutine through the fragment's own lifecycle rather than the view's.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ViewModelLoadCoroutine(this@lifecycleCoroutine)
    }
}

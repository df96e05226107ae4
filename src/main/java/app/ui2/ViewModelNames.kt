package app.ui2

import android.view.WindowInsets
import app.usb.ClientViewModel
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Names the main-screen observers of this package use for the view model's members and for
// kotlinx.coroutines flow calls.

/** The view model's isReady. */
var ClientViewModel.ready: Boolean
    get() = isReady
    set(value) {
        isReady = value
    }

/** The saved devices live on the view model itself (devices). */
val ClientViewModel.deviceStore: ClientViewModel
    get() = this

/** The session of the attached USB device, if any. */
val ClientViewModel.currentHost
    get() = currentSession

/** The splash belongs to the activity; the observer asks for it through the view model. */
suspend fun ClientViewModel.launchSplash(activity: ClientAppMainActivity) = activity.launchSplash()

/** The main screens' window insets as they attach; store and windowInsetsFlow name the same flow. */
class WindowInsetsState {
    val windowInsetsFlow = MutableStateFlow<WindowInsets?>(null)
    val store: MutableStateFlow<WindowInsets?>
        get() = windowInsetsFlow
}

private val windowInsetsState = WindowInsetsState()

val ClientViewModel.device: WindowInsetsState
    get() = windowInsetsState

/** Flow.collect under its compiled names. */
suspend fun <T> Flow<T>.k(collector: FlowCollector<T>) = collect(collector)

suspend fun <T> Flow<T>.b(collector: FlowCollector<T>) = collect(collector)

/** MutableStateFlow.value = under its compiled name. */
fun <T> MutableStateFlow<T>.c(value: T) {
    this.value = value
}

/** ActivityResultRegistry.register(key, contract, callback) under its compiled name. */
fun <I, O> androidx.activity.result.ActivityResultRegistry.d(
    key: String,
    contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
    callback: androidx.activity.result.ActivityResultCallback<in O>,
): androidx.activity.result.ActivityResultLauncher<I> {
    @Suppress("UNCHECKED_CAST")
    return register(key, contract, callback as androidx.activity.result.ActivityResultCallback<O>)
}

/** ActivityResultLauncher.launch under its compiled name. */
fun <I> androidx.activity.result.ActivityResultLauncher<I>.a(input: I) = launch(input)

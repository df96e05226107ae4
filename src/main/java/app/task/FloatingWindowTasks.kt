package app.task

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.elvilio.sendKeyEvent
import app.usb3.ElviLioSession
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.ui.FloatingWindow
import com.fennetix.elvilio.client.core.commands.SendKeyEventCommand
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The coroutine blocks the floating menu's buttons launch (FloatingWindowClickListener). The
// continuation argument is the compiled form's and is not used.

/** The USB session of the connected device, if any. */
private fun sessionOf(window: FloatingWindow): ElviLioSession? =
    (window.context.applicationContext as ClientApplication).viewModel.currentSession?.device?.usbSession

/** The activity the window is shown in. */
private fun activityOf(window: FloatingWindow): Activity? {
    var context: Context? = window.context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/** Sends the Back key to the device. */
class SendBackKeyTask(private val window: FloatingWindow, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sessionOf(window)?.sendKeyEvent(SendKeyEventCommand.Event.EVENT_BACK, 1)
    }
}

/** Sends the Home key to the device. */
class SendHomeKeyTask(private val window: FloatingWindow, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sessionOf(window)?.sendKeyEvent(SendKeyEventCommand.Event.EVENT_HOME, 1)
    }
}

/** Sends the Recents key to the device. */
class SendRecentKeyTask(private val window: FloatingWindow, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sessionOf(window)?.sendKeyEvent(SendKeyEventCommand.Event.EVENT_RECENT, 1)
    }
}

/** Shows or hides the floating button of the window's device (its stored floatButton setting). */
class ToggleFloatingWindowTask(private val window: FloatingWindow, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val config = FloatingWindow.deviceConfigOf(window) ?: return
        config.setFloatButton(!config.floatButton.value)
    }
}

/** Shuts the device down, with the "shutting down" loading popup (mode 3). */
class SleepDeviceTask(private val window: FloatingWindow, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activityOf(window)?.let { LoadingPopupManager.getInstance().showLoadingPopup(it, 3) }
    }
}

/** Restarts the device, with the "rebooting" loading popup (mode 2). */
class SleepDeviceVariantTask(private val window: FloatingWindow, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        activityOf(window)?.let { LoadingPopupManager.getInstance().showLoadingPopup(it, 2) }
    }
}

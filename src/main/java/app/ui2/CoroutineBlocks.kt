package app.ui2

import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Coroutine blocks that the Java listeners construct and hand to BuildersKt.launch; each runs
// the suspend function of this package that its name stands for. The continuation argument is
// the compiled form's and is not used.

/** checkDeviceSelection (the main screen's action view). */
class DeviceSelectionCheckCoroutine(
    private val activity: ClientAppMainActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = checkDeviceSelection(activity)
}

/** monitorMainDevices (MainActivity). */
class MainDeviceMonitorCoroutine(
    private val activity: MainActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = monitorMainDevices(activity)
}

/** launchScoped: stores the agreement (the main screen's continue button). */
class ScopeLaunchCoroutine(
    private val kind: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = launchScoped()
}

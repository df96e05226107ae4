package app.device

import android.view.SurfaceView
import app.usb.DeviceConfig
import com.fennetix.elvilio.client.app.ui.fragment.BindPasswordFragment
import com.fennetix.elvilio.client.app.ui.fragment.BindWarningFragment
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import com.fennetix.elvilio.client.app.ui.fragment.PasswordLoginFragment
import com.fennetix.elvilio.client.app.ui.fragment.PatternLoginFragment
import com.fennetix.elvilio.client.app.ui.fragment.PinLoginFragment
import com.fennetix.elvilio.client.app.ui.fragment.RestoreEnterKeyFragment
import com.fennetix.elvilio.client.app.ui.fragment.RestoreResultFragment
import com.fennetix.elvilio.client.app.ui.fragment.RestoreWarningFragment
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment
import common.SurfaceController
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/*
 * The area's suspend functions in the class form their callers construct: Java writes
 * `launch(scope, ctx, null, new X(args..., null), mask)` and Kotlin `launch(block = X(args...))`.
 * Each class is a launchable block (`suspend CoroutineScope.() -> Unit`, a Function2 for Java)
 * whose body calls the function of this package that does the work. The trailing continuation
 * argument of the Java form is the decompiled completion and is not used.
 */

class AddHostCoroutine(
    private val fragment: AddDeviceDialogFragment,
    private val name: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addHost(fragment, name)
}

class PasswordAuthCoroutine(
    private val holder: app.ui3.AddDeviceBinding,
    private val dialog: AddDeviceDialogFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dialog.passwordAuthCoroutine(holder)
}

class ResetHomeCoroutine(private val owner: AddDeviceDialogFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resetHome(owner)
}

class ActivityWaitCoroutine(private val fragment: WaitForElviLioFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.activityWaitCoroutine()
}

class BindPasswordCoroutine(private val fragment: BindPasswordFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = bindPasswordCoroutine(fragment)
}

class FloatingButtonVisibilityCoroutine(private val fragment: MainFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.floatingButtonVisibilityCoroutine()
}

class ConnectedActivityLaunchCoroutine(private val host: DeviceConnectionFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ConnectedActivityLaunchCoroutine(host)
}

class RestoreWarningCheck(private val fragment: RestoreWarningFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RestoreWarningCheck(fragment)
}

/** The restore-key confirm: DoInitAuthCoroutine does the work. */
class RestoreKeyCoroutine(private val fragment: RestoreEnterKeyFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DoInitAuthCoroutine(fragment).run()
}

class BindWarningCoroutine(private val fragment: BindWarningFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.bindWarningCoroutine()
}

/** The restore-result screen's step: PowerServiceCoroutine does the work. */
class RestoreResultCoroutine(private val fragment: RestoreResultFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PowerServiceCoroutine(fragment).run()
}

class DeviceListCheck(private val fragment: DevicePagerFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DeviceListCheck(fragment)
}

class ShowLockoutCoroutine(private val fragment: PinLoginFragment, private val lockoutDate: Date) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.showLockout(lockoutDate)
}

class GoHomeCoroutine(private val fragment: PinLoginFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.goHome()
}

/** The pattern screen's lockout prompt: lockoutPromptJob does the work. */
class ShowPatternPromptCoroutine(private val fragment: PatternLoginFragment, private val lockoutUntil: Date) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = lockoutPromptJob(fragment, lockoutUntil)
}

class HomeNavigationJob(private val fragment: PatternLoginFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = homeNavigationJob(fragment)
}

class MainFragmentStartCoroutine(private val fragment: MainFragment, private val surfaceView: SurfaceView) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mainFragmentStartCoroutine(fragment, surfaceView)
}

class MainFragmentObserveCoroutine(private val fragment: MainFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mainFragmentObserveCoroutine(fragment)
}

/** The stream's render target is the fragment's surface controller (app.core.Command). */
class MainObserveCoroutine(private val fragment: MainFragment, private val controller: SurfaceController) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.mainObserveCoroutine(controller)
}

class LifecycleDeviceCoroutine(private val fragment: MainFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.lifecycleDeviceCoroutine()
}

class MainFragmentStatusCoroutine(private val fragment: MainFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mainFragmentStatusCoroutine(fragment)
}

/** The devices pager's navigation requests (nav flow to page switch). */
class ProxyRequest(private val fragment: DevicePagerFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LifecycleObserverCoroutine(fragment).run()
}

/** The devices pager's data: the saved device list into the pager. */
class PagerDataLoader(private val fragment: DevicePagerFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LifecycleStartCoroutine(fragment).run()
}

/** The "add device" check's start of a scan when no supported device is there yet. */
class PasswordEncryptor(private val fragment: DevicePagerFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = StartScanCoroutine(fragment).run()
}

/** The password screen's lockout prompt, as ShowPatternPromptCoroutine for the pattern screen. */
class ShowPasswordPromptCoroutine(private val fragment: PasswordLoginFragment, private val lockoutUntil: Date) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        app.lockout.LockoutPrompt.showLockout(fragment.requireContext(), fragment.txtPrompt, fragment.edPassword, lockoutUntil)
}

/*
 * The device page's collectors, started by DeviceStateCollector kind 6 once the page's
 * DeviceConfig is found. The names alone tell what each collects; the pairing below follows the
 * collector kinds: 0-2 the info texts, 3 the sound item, 4 the clipboard item.
 */

/** The page's info texts: device name, Android SN and SKU (collector kinds 0, 1 and 2). */
class DeviceInfoCoroutine(private val host: DeviceConnectionFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope {
            launch { DeviceNameFetchCoroutine(host) }
            launch { DeviceFieldFetchCoroutine(host) }
            launch { DeviceHandleFetchCoroutine(host) }
        }
    }
}

/** The connection badge: each status emission refreshes it (collector kind 7). */
class DeviceStatusCoroutine(private val host: DeviceConnectionFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = patternSessionCollector(host)
}

/**
 * Rebinds the sound item when the speaker route's mute changes (collector kind 3).
 */
class PanelStateCoroutine(private val host: DeviceConnectionFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config: DeviceConfig = host.deviceConfig
        config.controller.stateFlow.map { it == true }.collect(DeviceStateCollector(host, 3))
    }
}

/** Rebinds the clipboard item when the clipboard flag changes (collector kind 4). */
class PanelConfigCoroutine(private val host: DeviceConnectionFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config: DeviceConfig = host.deviceConfig
        config.clipboard.collect(DeviceStateCollector(host, 4))
    }
}

/**
 * Collector kind 5 writes a Boolean into the config's clipboard flag; which flow feeds it is not
 * known from the code, so nothing is collected here.
 */
class PanelEventsCoroutine(private val host: DeviceConnectionFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** The connect/auth poll of the page, run once when the page is wired. */
class RequestDeviceTimerCoroutine(private val host: DeviceConnectionFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ConnectTimeoutCoroutine(host, Ref.BooleanRef(), host.binding.spansFive)
}

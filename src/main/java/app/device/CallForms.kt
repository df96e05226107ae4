package app.device

import androidx.lifecycle.LifecycleOwner
import app.menu.MenuEntry
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The area's classes and functions under the other names and forms their callers use.
 */

/** The devices pager's device-list collector (DeviceListCollector kind 0). */
fun DevicePagerCollector(fragment: DevicePagerFragment, kind: Int) = DeviceListCollector(fragment, kind)

/** The devices pager's navigation-request collector (DeviceListCollector kind 1). */
fun FileHandle(fragment: DevicePagerFragment, kind: Int) = DeviceListCollector(fragment, kind)

/** The option popup's close button: ActionClickListener kind 0 dismisses the popup. */
fun DeviceConnWindowCloser(owner: DeviceConnectionFragment, kind: Int) = ActionClickListener(owner, kind)

/** A tap on a function-grid cell: PopupSetupHandler (kind 0 opens the cell's option popup). */
class FunctionItemClickHandler(owner: DeviceConnectionFragment, kind: Int) :
    (Any?) -> Unit by PopupSetupHandler(owner, kind)

/** The device-list collection of the devices pager, in the class form its lifecycle wrapper runs. */
class WaitForDeviceCoroutine(private val owner: DevicePagerFragment) {
    suspend fun run() = owner.waitForDevice()
}

/**
 * The body of DeviceObserverLambda: in [scope], starts the floating-button visibility coroutine,
 * and on its completion FragmentEventHandler kind 2 hides the button.
 */
fun MainFragment.viewStartedCoroutine(scope: CoroutineScope) {
    val handler = FragmentEventHandler(this, 2)
    scope.launch(block = FloatingButtonVisibilityCoroutine(this, null)).invokeOnCompletion { handler.invoke(it) }
}

/**
 * DeviceRefreshLambda in the one-argument block form MainFragment launches. The Java lambda only
 * reads the session and returns, so the block does nothing.
 */
fun DeviceRefreshLambda(fragment: MainFragment): suspend CoroutineScope.() -> Unit = {}

/** ViewModelLoadCoroutine in the extension form the lifecycle wrapper calls. */
suspend fun AddDeviceDialogFragment.viewModelLoadCoroutine() = ViewModelLoadCoroutine(this)

/** WaitForElviLioCoroutine in the extension form the lifecycle wrapper calls. */
suspend fun WaitForElviLioFragment.waitForElviLioCoroutine() = WaitForElviLioCoroutine(this)

/** popupModeHandler with the option's checked state as a plain Boolean, as the popup passes it. */
suspend fun popupModeHandler(item: MenuEntry, host: DeviceConnectionFragment, checked: Boolean) =
    popupModeHandler(item, host, Ref.BooleanRef().apply { element = checked })

/**
 * Registers this phone as a host of the device (the AuthHostRegistration block, run in place);
 * true when the device accepted it.
 */
suspend fun authHostRegistration(client: app.usb3.PasswordAuthFlow, byInit: Boolean, hostName: String): Boolean =
    coroutineScope {
        val scope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            app.elvilio.AuthHostRegistration(client, byInit, hostName, null).invoke(scope, continuation)
        } as Boolean
    }

/** The surface resize with the size as the screen-size flow delivers it (untyped; a Size). */
fun MainFragment.updateSurfaceSize(surfaceView: android.view.SurfaceView, size: Any?) =
    updateSurfaceSize(surfaceView, size as android.util.Size)

/** ElviLioSession.releaseResourcesAndStop under the name the stream coroutine calls. */
fun app.usb3.ElviLioSession.releaseResources() = releaseResourcesAndStop()

/**
 * getService on the service manager as ElviLioSession.pollCommand() hands it to Kotlin (the Java
 * frame form returns Object; the value is the session's ServiceBinder2).
 */
suspend fun Any.getService(name: String): Any? = (this as app.vbinder.ServiceBinder2).getService(name)

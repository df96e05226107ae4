/*
 * Reacts to values emitted by flows. `kind` picks one branch, which casts `target` and the value
 * to the types it expects, then updates views, the locale, the device list, clipboard syncing,
 * binary handlers or a scheduler. Kinds 0 to 14 are explicit. Any other kind takes the last
 * branch, which posts the scheduler's delayed task after 5000 ms on true and a TaskRunnable(4, …)
 * at once on false. `emit` runs in the collecting coroutine, so a branch that suspends holds back
 * the next value.
 */
package app.client

import kotlinx.coroutines.flow.StateFlow as k0_2
import androidx.datastore.preferences.core.Preferences
import android.app.Application
import android.content.res.Configuration
import android.media.AudioDeviceInfo
import android.os.Handler
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.DeviceInfoActivity
import com.fennetix.elvilio.client.app.ui.FloatingWindow
import com.fennetix.elvilio.client.app.ui.SplashActivity
import com.fennetix.elvilio.client.app.ui.fragment.RestoreEnterKeyFragment
import com.fennetix.elvilio.client.app.ui.widget.FloatingWindowButton
import app.device.AddDeviceDialogFragment
import app.device.SettingsFragment
import app.tasks.TaskRunnable
import app.cache.TelemetryService
import app.usb.DeviceConfig
import app.usb.ClientViewModel
import app.usb.AppConfigKeys
import app.usb.BootState
import app.usb.PopupPresenter
import app.usb.SaveAudioDeviceAction
import app.elvilio.CameraStreamer
import app.elvilio.ClipboardSyncJob
import app.elvilio.BinderDispatcher
import app.elvilio.ClipboardSync
import app.elvilio.DataReceiver
import app.elvilio.HandleResponseJob
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared flow collector: [kind] selects which reaction to run for each emitted value,
 * [target] is the object that reaction works on.
 */
class DispatchLambda(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    /**
     * A target or value of a type other than the one the branch casts to raises ClassCastException
     * out of `emit`, which ends the collection.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Keeps the value in the shared reference and then throws what B7.a returns, so
            // collect stops after the first value.
            0 -> { (target as Ref.ObjectRef<Any?>).element = value; throw B7.a(this) }
            1 -> { (target as z7.r_2).k.a(value) }
            2 -> { val q = target as Y.Q_2; if (q.g.f() !is Y.S_2) { Y.Q_2.b(q, true) } }
            // The two labels take the current values of the view model's state flows. The emitted
            // preferences supply only the text of the input field.
            3 -> { val b = value as Preferences; val activity = target as DeviceInfoActivity; (activity.binding.primary as AppCompatTextView).text = (activity.viewModel!!.sku.h as k0_2).value as CharSequence?; (activity.binding.extra as AppCompatTextView).text = (activity.viewModel!!.usbName.h as k0_2).value as CharSequence?; (activity.binding.input as AppCompatEditText).setText(b.c(DeviceConfig.USB_NAME_KEY).toString()) }
            // True shows the popup_inf icon with the show_window text. False shows popup_showing
            // with hide_window.
            4 -> { val booleanValue = value as Boolean; val window = target as FloatingWindow; if (booleanValue) { (window.buttons.actionButton as FloatingWindowButton).setIcon(window.resources.getDrawable(R.drawable.popup_inf, null)!!); (window.buttons.actionButton as FloatingWindowButton).setText(window.resources.getString(R.string.show_window)) } else { (window.buttons.actionButton as FloatingWindowButton).setIcon(window.resources.getDrawable(R.drawable.popup_showing, null)!!); (window.buttons.actionButton as FloatingWindowButton).setText(window.resources.getString(R.string.hide_window)) } }
            // A missing language key falls back to "system". Like any value other than "zh" or
            // "en", it keeps the JVM default locale. The chosen locale becomes the default and is
            // applied to a copy of the resources configuration.
            5 -> { val b = value as Preferences; val d = b.c(AppConfigKeys.languageKey) as String? ?: "system"; val activity = target as SplashActivity; val locale = when { d == "zh" -> Locale.PRC; d == "en" -> Locale.US; else -> Locale.getDefault() }; Locale.setDefault(locale); val configuration = activity.resources.configuration; val configuration1 = Configuration(configuration); configuration1.setLocale(locale); configuration1.setLocale(locale); @Suppress("DEPRECATION") activity.resources.updateConfiguration(configuration1, activity.resources.displayMetrics) }
            // Only the state with ordinal 0 updates the dialog. Every other state is ignored.
            6 -> { val v = value as BootState; if (v.ordinal == 0) { (target as AddDeviceDialogFragment).updateStepVisibility(userCanceled = false, isLoading = false) } }
            // A missing autorun key shows the switch off.
            // The switch is binding.extras (floating_swich); binding.primary is the page's root, which the
            // compiled code cast to SwitchCompat here (mended).
            7 -> { val b = value as Preferences; ((target as SettingsFragment).binding!!.extras as SwitchCompat).isChecked = (b.c(AppConfigKeys.autorunKey) as Boolean?) ?: false }
            8 -> { val s = value as String; ((target as RestoreEnterKeyFragment).binding.extra as TextView).text = s }
            9 -> { val info = value as AudioDeviceInfo; l5.a.u((target as PopupPresenter).manager.scope.context, SaveAudioDeviceAction(info, null)) }
            // Appends only stored devices not yet listed. Each stored string gives a DeviceConfig,
            // and configs whose serial number is already in devicesFlow are dropped. For example,
            // a current list [A] and stored configs A and B pass [A, B] to c. A null or empty set,
            // or nothing new, leaves the flow untouched.
            10 -> { val b = value as Preferences; val set = b.c(AppConfigKeys.boundedDevicesKey) as Set<String>?; Log.e("ClientViewModel", "loadSettings: devices = $set"); val list = ArrayList<DeviceConfig>(); val viewModel = target as ClientViewModel; if (set != null) { if (!set.isEmpty()) { for (s in set) { val application = viewModel.getApplication<Application>(); list.add(DeviceConfig(viewModel, application, s)) } } }; val stateFlow = viewModel.devicesFlow; val iterable1 = stateFlow.value as List<DeviceConfig>; val list1 = ArrayList<String>(iterable1.size); for (item in iterable1) { list1.add(item.serialNumber) }; val set1 = list1.toSet(); val list2 = ArrayList<DeviceConfig>(); for (o in list) { if (!set1.contains(o.serialNumber)) { list2.add(o) } }; if (!list2.isEmpty()) { stateFlow.c(iterable1 + list2) } }
            // A repeated value is ignored, so the sync job launches on the IO dispatcher only when
            // the enabled flag changes.
            11 -> { val booleanValue = value as Boolean; val sync = target as ClipboardSync; if (sync.enabled != booleanValue) { sync.enabled = booleanValue; sync.scope.launch(Dispatchers.IO, block = ClipboardSyncJob(sync, null, 1)) } }
            // The wrapped buffer shares the array instead of copying it, and it reads multi-byte
            // values in little-endian order.
            12 -> { val buffer = ByteBuffer.wrap(value as ByteArray).order(ByteOrder.LITTLE_ENDIAN); BinderDispatcher.handleBuffer(target as BinderDispatcher, buffer) }
            // withContext suspends until HandleResponseJob finishes, so responses are handled one
            // at a time and in order.
            13 -> { val bs = value as ByteArray; val length = bs.size; val streamer = target as CameraStreamer; withContext(CoroutineName("handleOneResponse"), HandleResponseJob(length, bs, streamer, null)) }
            14 -> { val bs = value as ByteArray; val length = bs.size; val receiver = target as DataReceiver; receiver.onData(length, bs) }
            else -> { val booleanValue = value as Boolean; val service = target as TelemetryService; if (booleanValue) { val d = service.scheduler; (d.handler as Handler).postDelayed(d.delayedTask as Runnable, 5000L) } else { val d = service.scheduler; (d.handler as Handler).post(TaskRunnable(4, d)) } }
        }
    }
}

// Stand-in of the device OS's side of the phone services (the services the app's session lends
// the device), served next to OsServices over an OsBinderLink: "clipboardService"
// (IClipboardService: 1 setControl(ctrl), 2 setText, 3 setEnabled, 4 getText). The device keeps
// its own clipboard text; it hands its copies to the app (IClipboardCtrl 1 setClipboardText, or
// getText) only while the app has enabled the sync. "gnssService" (IGnssService: 1 setControl(ctrl),
// one-way; 2 onGeoData(fix)): the device keeps the fixes and starts / stops the app's location
// control (IGeoCtrl 1 startGnss(intervalMillis), 2 stopGnss). "notificationService"
// (INotificationService: 1 connect(ctrl), 2 forward(on)): the device forwards its notifications
// to the app's control (INotificationCtrl 1 post, 2 cancel by id, 4 OS sync, 5 client sync).
//
// As a Link it wraps the OsBinderLink: an app object arriving in a call ({descriptor, negative
// handle}) is resolved while the app's dispatcher is current, and the device then calls it by its
// handle over the link like any other app object.
package standin

import app.elvilio.BinderDispatcher
import app.elvilio.BinderSerializer
import app.elvilio.BinderCallResponse
import app.elvilio.DisplayContent
import app.elvilio.GeoData
import app.elvilio.Icons
import app.elvilio.Interaction
import app.elvilio.Metadata
import app.elvilio.Notification2
import app.elvilio.PlainStyle
import java.util.concurrent.CopyOnWriteArrayList

class PhoneServicesDevice(
    @JvmField val link: OsBinderLink,
    private val appDispatcher: () -> BinderDispatcher?
) : DeviceStandIn.Link {
    /** The app's clipboard control (its handle), once the app registered it. */
    @Volatile
    var clipboardCtrl: Long? = null

    /** The device's clipboard sync flag as the app set it (setEnabled). */
    @Volatile
    var clipboardEnabled = false

    /** The device's own clipboard text. */
    @Volatile
    var clipboardText: String? = null

    /** Texts the app sent to the device's clipboard (setText). */
    @JvmField
    val clipboardReceived = CopyOnWriteArrayList<String?>()

    /** The app's location control (its handle), once the app registered it. */
    @Volatile
    var gnssCtrl: Long? = null

    /** The fixes the app sent (onGeoData). */
    @JvmField
    val fixes = CopyOnWriteArrayList<GeoData>()

    /** The app's notification control (its handle), once the app registered it. */
    @Volatile
    var notificationCtrl: Long? = null

    /** What the app asked of the device's notification forwarding (2: true starts, false stops). */
    @JvmField
    val forwarding = CopyOnWriteArrayList<Boolean>()

    init {
        link.services.add("notificationService", 22, "com.fennetix.elvilio.notification.INotificationService") { code, args ->
            when (code) {
                1 -> notificationCtrl = handleOf(args[0]!!)
                2 -> forwarding.add(args[0] as Boolean)
                else -> throw IllegalArgumentException("Unknown method")
            }
            Unit
        }
        link.services.add("gnssService", 21, "com.fennetix.elvilio.gnss.IGnssService") { code, args ->
            when (code) {
                1 -> gnssCtrl = handleOf(args[0]!!)
                2 -> fixes.add(args[0] as GeoData)
                else -> throw IllegalArgumentException("Unknown method")
            }
            Unit
        }
        link.services.add("clipboardService", 20, "com.fennetix.elvilio.clipboard.IClipboardService") { code, args ->
            when (code) {
                1 -> clipboardCtrl = args[0]?.let { handleOf(it) }
                2 -> (args[0] as String?).let { clipboardReceived.add(it); clipboardText = it }
                3 -> clipboardEnabled = args[0] as Boolean
                4 -> return@add clipboardText.takeIf { clipboardEnabled }
                else -> throw IllegalArgumentException("Unknown method")
            }
            Unit
        }
    }

    /**
     * Something is copied on the device: it goes to the app while the sync is on (on a thread of
     * the device, the app answering on its main thread). False when it is not sent.
     */
    fun copy(text: String): Boolean {
        clipboardText = text
        val ctrl = clipboardCtrl ?: return false
        if (!clipboardEnabled) return false
        Thread { link.call(ctrl, 1, text) }.start()
        return true
    }

    /** The device asks the app for location fixes every [intervalMillis] (on the caller's thread: not the app's main one). */
    fun startGnss(intervalMillis: Int): BinderCallResponse = link.call(gnssCtrl!!, 1, intervalMillis)

    /** The device no longer wants fixes. */
    fun stopGnss(): BinderCallResponse = link.call(gnssCtrl!!, 2)

    /** The device's notification syncs, as it tells the app (OS sync, client sync). */
    fun notificationSync(os: Boolean, client: Boolean) {
        link.call(notificationCtrl!!, 4, os)
        link.call(notificationCtrl!!, 5, client)
    }

    /** A notification of the device's app [packageName], titled [title], goes to the phone. */
    fun post(id: String, packageName: String, title: String): BinderCallResponse = link.call(
        notificationCtrl!!, 1, Notification2(
            -1, "1.0", id, packageName, packageName, System.currentTimeMillis(), false, false, null,
            DisplayContent(-1, title, null, null, null, true, false, null), Icons(-1, null, null), PlainStyle(),
            emptyList<Any>(), Interaction(-1, null, null), Metadata(-1, 0, null, null, null)
        )
    )

    /** The device's notification [id] is gone. */
    fun cancel(id: String): BinderCallResponse = link.call(notificationCtrl!!, 2, id)

    /** The handle the app gave its object [obj] (its dispatcher's handle table). */
    fun handleOf(obj: Any): Long {
        val field = BinderDispatcher::class.java.getDeclaredField("handles").apply { isAccessible = true }
        val handles = field.get(appDispatcher()) as Map<*, *>
        return synchronized(handles) { handles.entries.first { it.value === obj }.key as Long }
    }

    override fun received(data: ByteArray) {
        val current = BinderSerializer.currentDispatcher
        val before = current.get()
        current.set(appDispatcher())
        try {
            link.received(data)
        } finally {
            current.set(before)
        }
    }

    override fun next(max: Int, timeoutMs: Int): ByteArray? = link.next(max, timeoutMs)
}

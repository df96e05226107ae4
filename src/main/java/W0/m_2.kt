package W0

import android.os.Handler
import android.os.Looper

/**
 * R8-merged class; the constructor picks the role.
 * - (application): TelemetryService's poller ([app.cache.TelemetryService.collector], read as
 *   scheduler): a main-looper Handler [i] (= [handler]) and the task [j_2] that RunnableTask
 *   kind 21 runs and re-posts every 5 s; [delayedTask] (that RunnableTask) is posted 5 s after
 *   telemetry is enabled, and app.tasks.TaskRunnable kind 4 stops it. Which task runs is not
 *   known from the tree (nothing sets it), and nothing enables telemetry.
 * - (application, sdk, timeoutHandler, session, discover, services): TelemetryService's
 *   OpenTelemetry RUM object (a stand-in for opentelemetry-android's): [j_2] = its
 *   instrumentations (F5.b_2 kind 7 adds to it), [k_2] = the lazy application state watcher
 *   (V3.a) of the service manager, [openTelemetry] = the SDK.
 * - (storage, type, exporter, kind): app/ui/RunnableTask kind 20's export pipeline; [i] = the
 *   storage (unnamed.f_2) it closes.
 */
class m_2 private constructor() : E3.InstrumentationList {
    @JvmField
    var i: Any? = null

    @JvmField
    var j_2: Any? = null

    @JvmField
    var k_2: Any? = null

    @JvmField
    var delayedTask: Runnable? = null

    @JvmField
    var openTelemetry: Any? = null

    val handler: Any?
        get() = i

    constructor(application: android.app.Application) : this() {
        i = Handler(Looper.getMainLooper())
        delayedTask = app.ui.RunnableTask(21, this)
    }

    constructor(
        application: android.app.Application,
        sdk: Any?,
        timeoutHandler: Any?,
        session: Any?,
        discover: Boolean,
        services: U3.d_2
    ) : this() {
        j_2 = ArrayList<Any?>()
        k_2 = services.e
        openTelemetry = sdk
    }

    constructor(storage: Any?, type: Any?, exporter: Any?, kind: Int) : this() {
        i = storage
    }

    @Suppress("UNCHECKED_CAST")
    override fun instrumentations(): MutableList<Any?> = j_2 as MutableList<Any?>
}

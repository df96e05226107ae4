package W0

import android.os.Handler
import android.os.Looper
import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.logs.data.LogRecordData
import io.opentelemetry.sdk.trace.data.SpanData
import java.util.concurrent.TimeUnit

/**
 * R8-merged class; the constructor picks the role.
 * - (application): TelemetryService's poller ([app.cache.TelemetryService.collector], read as
 *   scheduler): a main-looper Handler [i] (= [handler]) and the task [j_2] that RunnableTask
 *   kind 21 runs and re-posts every 5 s; [delayedTask] (that RunnableTask) is posted 5 s after
 *   telemetry is enabled, and app.tasks.TaskRunnable kind 4 stops it. The task is RunnableTask's
 *   (ClientApplication) form, kind 20: it exports what the disk storages hold to the collector.
 * - (application, sdk, timeoutHandler, session, discover, services): TelemetryService's
 *   OpenTelemetry RUM object (a stand-in for opentelemetry-android's): [j_2] = its
 *   instrumentations (F5.b_2 kind 7 adds to it), [k_2] = the lazy application state watcher
 *   (V3.a) of the service manager, [openTelemetry] = the SDK.
 * - (storage, type, exporter, kind): app/ui/RunnableTask kind 20's export from disk; [i] = the
 *   storage (unnamed.f_2) it reads and closes, [j_2] = the export (t3.a logs, t3.b_2 spans):
 *   [exportStoredBatch] sends the oldest stored batch and waits for its result.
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
        j_2 = app.ui.RunnableTask(application as com.fennetix.elvilio.client.app.ClientApplication)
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
        j_2 = exporter
    }

    /** The from-disk form: true when a stored batch was exported within [timeout]. */
    @Suppress("UNCHECKED_CAST")
    fun exportStoredBatch(timeout: Long, unit: TimeUnit): Boolean = (i as unnamed.f_2).exportStoredBatch { items ->
        val result: CompletableResultCode = when (val export = j_2) {
            is t3.a -> export.exporter.exporter.export(items as Collection<LogRecordData>)
            else -> (export as t3.b_2).exporter.exporter.export(items as Collection<SpanData>)
        }
        result.join(timeout, unit).isSuccess
    }

    @Suppress("UNCHECKED_CAST")
    override fun instrumentations(): MutableList<Any?> = j_2 as MutableList<Any?>
}

package app.tasks

import android.os.Handler

/**
 * R8-merged Runnable; [kind] picks the action on [target].
 * - 4: target is TelemetryService's poller (W0.m_2): stops its periodic task (posted when
 *   telemetry is turned off).
 */
class TaskRunnable(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                val poller = target as W0.m_2
                (poller.i as Handler).removeCallbacks(poller.delayedTask!!)
            }
        }
    }
}

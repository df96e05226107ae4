// Stand-in: the original tick of the progress screen is not in the tree. This one moves the bar
// forward by [step] percent every 500 ms, up to 99, while the work it waits for runs; [done] stops it.
package runnables

import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.fragment.LoadingFragment

class DelayedRunnable(
    private val fragment: LoadingFragment,
    private val handler: Handler,
    private val step: Int,
    private val done: Boolean,
) : Runnable {

    override fun run() {
        if (done || !fragment.isAdded) return
        val bar = (fragment.binding.root as View).findViewById<ProgressBar>(R.id.client_start_progress_bar) ?: return
        bar.progress = minOf(99, bar.progress + step)
        if (bar.progress < 99) {
            handler.postDelayed(this, 500L)
        }
    }
}

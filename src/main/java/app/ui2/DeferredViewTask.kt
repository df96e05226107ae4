package app.ui2

import com.fennetix.elvilio.client.app.ClientAppMainActivity

/**
 * Runnable the main screen posts to its root view once the views are bound (kind 1). What it did
 * is not in the first commit; it does nothing.
 */
class DeferredViewTask(private val activity: ClientAppMainActivity, private val kind: Int) : Runnable {
    override fun run() {
    }
}

package callback

import android.app.Activity
import android.content.Intent
import com.fennetix.elvilio.client.app.ClientAppMainActivity

/**
 * Deferred step of a screen; kind picks it. Kind 11 (splash, agreement already stored): goes on to
 * the main screen in a fresh task, as the splash's agree button does.
 */
class ActivityCallback(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                val activity = target as Activity
                val intent = Intent(activity, ClientAppMainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
        }
    }
}

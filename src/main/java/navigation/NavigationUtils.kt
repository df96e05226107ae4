package navigation

import android.app.Activity
import android.content.Intent
import com.fennetix.elvilio.client.app.ClientAppMainActivity

/** Navigation helpers shared by the device screens. */
object NavigationUtils {
    /** Leaves the device flow: back to the main shell, on top of its task. */
    @JvmStatic
    fun exitToStart(activity: Activity) {
        val intent = Intent(activity, ClientAppMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent)
    }
}

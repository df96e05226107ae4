package navigation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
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

    /** The NavController of the nav host that holds [fragment]. */
    @JvmStatic
    fun findController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

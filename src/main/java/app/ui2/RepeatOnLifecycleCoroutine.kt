/*
 * Hands the activity and a new ActivityLaunchCoroutine for it to Y_2.h.
 */
package app.ui2

import androidx.lifecycle.Y_2
import com.fennetix.elvilio.client.app.MainActivity

suspend fun repeatOnLifecycle(activity: MainActivity) {
    Y_2.h(activity, ActivityLaunchCoroutine(activity, null))
}

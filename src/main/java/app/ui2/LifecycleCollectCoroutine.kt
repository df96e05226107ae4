/*
 * Runs viewModelCollectCoroutine for the activity through Y_2.i, passing the activity's lifecycle
 * as the first argument.
 */
package app.ui2

import androidx.lifecycle.Y_2

import com.fennetix.elvilio.client.app.ClientAppMainActivity

suspend fun lifecycleCollectCoroutine(activity: ClientAppMainActivity) {
    Y_2.i(activity.lifecycle) {
        viewModelCollectCoroutine(activity)
    }
}

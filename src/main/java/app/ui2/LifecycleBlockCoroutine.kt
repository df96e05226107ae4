/*
 * Runs lifecycleOwnerBlockCoroutine for the activity through Y_2.h, passing the activity as the
 * first argument.
 */
package app.ui2

import androidx.lifecycle.Y_2

import com.fennetix.elvilio.client.app.ClientAppMainActivity

suspend fun lifecycleBlockCoroutine(activity: ClientAppMainActivity) {
    Y_2.h(activity) { lifecycleOwnerBlockCoroutine(activity) }
}

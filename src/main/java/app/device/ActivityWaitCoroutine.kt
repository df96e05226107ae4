/*
 * Casts the fragment's activity to ClientAppMainActivity and calls launchSystem; throws if it is
 * another type.
 */
package app.device

import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment

@Suppress("UnusedReceiverParameter")
fun WaitForElviLioFragment.activityWaitCoroutine() {
    (activity as ClientAppMainActivity).launchSystem()
}

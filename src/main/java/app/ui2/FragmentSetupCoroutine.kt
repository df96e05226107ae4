/*
 * Collects the main view model's bootStatus with an observer from A7.u_2, and suspends for as long
 * as the collection runs.
 */
package app.ui2

import androidx.fragment.app.FragmentContainerView
import com.fennetix.elvilio.client.app.MainActivity

suspend fun setupFragment(activity: MainActivity, fragmentContainer: FragmentContainerView) {
    val bootStatus = activity.viewModel.bootStatus
    val observer = A7.u_2(fragmentContainer, 6, activity)
    bootStatus.collect(observer)
}

/*
 * Passes the view model's bootStatus a ViewModelObserver with mode 4.
 */
package app.ui2

import com.fennetix.elvilio.client.app.ClientAppMainActivity

suspend fun viewModelCollectCoroutine(activity: ClientAppMainActivity) {
    activity.viewModel.bootStatus.k(ViewModelObserver(activity, 4))
}

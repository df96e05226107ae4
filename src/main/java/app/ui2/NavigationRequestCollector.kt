/*
 * Reads one bootStatus value with first(), which suspends until one arrives, logs it as a
 * navigationRequest, then emits that same value back into bootStatus.
 */
package app.ui2

import com.fennetix.elvilio.client.app.ClientAppMainActivity
import kotlinx.coroutines.flow.first

internal class NavigationRequestCollector(private val activity: ClientAppMainActivity) {
    suspend fun collect() {
        // Takes the next navigation request and emits it again
        var bootScreenState = activity.viewModel.bootStatus.first()
        ClientAppMainActivity.logger.info("navigationRequest $bootScreenState")
        activity.viewModel.bootStatus.emit(bootScreenState)
    }
}

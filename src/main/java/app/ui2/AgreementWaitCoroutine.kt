/*
 * Refreshes the client activity's view model depending on its current state: state 1 refreshes at
 * once, state 0 only once an agreement entry is stored.
 */
package app.ui2

import app.log.Logger2
import app.usb.AppConfigKeys
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import unnamed.AppGraph

suspend fun awaitAgreement(activity: ClientAppMainActivity) {
    val state = activity.currentState
    if (state == 1) {
        activity.viewModel.refresh(activity)
        return
    }
    if (state != 0) return

    val repo = AppGraph.dataStore.data
    val states = repo.first()
    val agreement = states[AppConfigKeys.agreementKey]
    // Without a stored agreement only a log line is written and nothing is refreshed.
    if (agreement == null) {
        Logger2.error(ClientAppMainActivity.logger, "wait click agreement btn")
    } else {
        delay(1000L)
        Logger2.error(ClientAppMainActivity.logger, "wait 1000ms")
        activity.viewModel.refresh(activity)
    }
}

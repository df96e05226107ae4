package app.usb

import androidx.lifecycle.viewModelScope
import app.elvilio.AuthFlowTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Checks the cached session on the IO dispatcher; on success starts the follow-up probe.
internal suspend fun AuthFlowController.preCheckLaunch(): Boolean =
    if (withContext(
            Dispatchers.IO,
            AuthFlowTask(sessionManager.getCachedSession()!!, null, 1),
        ) as Boolean
    ) {
        // Launched in the view model scope and not awaited, so true returns before the probe
        // finishes.
        rootViewModel.viewModelScope.launch(block = DelayedProbe(this, null))
        true
    } else {
        false
    }

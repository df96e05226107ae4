package app.usb

import androidx.lifecycle.viewModelScope
import app.auth.AuthMode
import app.elvilio.AuthFlowCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Throws if no session is cached; false is returned even after bindHost runs.
 */
internal suspend fun AuthFlowController.openTarget(target: String): Boolean =
    if (withContext(
            Dispatchers.IO,
            AuthFlowCoroutine(sessionManager.getCachedSession()!!, target, null, 1),
        ) as Boolean
    ) {
        true
    } else {
        // A new session binds the host; otherwise the home screen is reset in the background.
        if (sessionManager.state == AuthMode.NEW) {
            bindHost()
        } else {
            // Launched, not awaited, so false returns before the reset's emits complete.
            rootViewModel.viewModelScope.launch { resetHomeState() }
        }
        false
    }

package app.ui2

import androidx.navigation.NavController
import kotlinx.coroutines.delay

suspend fun delayedViewAction1Coroutine(host: NavController) {
    // Kept before the check so the check reads the state afterward.
    delay(50L)
    // Navigate only while the expected destination is still the current one.
    if (host.currentDestination?.id == 2131296583) {
        host.navigate(2131296320, null, null)
    }
}

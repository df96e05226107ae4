package app.ui2

import androidx.navigation.NavController
import kotlinx.coroutines.delay

suspend fun delayedViewAction2Coroutine(host: NavController) {
    delay(50L)
    // Same guard as the other delayed actions; only the target differs.
    if (host.currentDestination?.id == 2131296583) {
        host.navigate(2131296321, null, null)
    }
}

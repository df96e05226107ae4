package app.ui2

import androidx.navigation.NavController
import kotlinx.coroutines.delay

suspend fun delayedViewAction4Coroutine(host: NavController) {
    delay(50L)
    // Same guard and order as the others; only the target id differs.
    if (host.currentDestination?.id == 2131296583) {
        host.navigate(2131297160, null, null)
    }
}

/*
 * Waits 50 ms, then navigates to a fixed target if the current destination still matches.
 */
package app.ui2

suspend fun delayedViewAction4Coroutine(host: p0.s_2) {
    x7.x_2.h(50L)
    if (host.e()?.o == 2131296583) {
        host.i(2131297160, null, null)
    }
}

/*
 * After a 50 ms delay, navigates only if the destination is still unchanged.
 */
package app.ui2

suspend fun delayedViewAction2Coroutine(host: p0.s_2) {
    x7.x_2.h(50L)
    if (host.e()?.o == 2131296583) {
        host.i(2131296321, null, null)
    }
}

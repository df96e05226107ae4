package app.ui2

suspend fun delayedViewAction1Coroutine(host: p0.s_2) {
    // Kept before the check so the check reads the state afterward.
    x7.x_2.h(50L)
    // Navigate only while the expected destination is still the current one.
    if (host.e()?.o == 2131296583) {
        host.i(2131296320, null, null)
    }
}

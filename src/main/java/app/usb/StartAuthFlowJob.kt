/*
 * Starts host authentication by showing the HOME screen with HOST_AUTH_START, clearing isReady and
 * checking the cached session. A valid cached session goes to handleHostState. Otherwise
 * logUdiskOnlyMode is called and HOST_AUTH_FAIL is emitted. When a telemetry holder exists, the
 * same steps run inside a startAuthFlow span whose context is installed as a coroutine context
 * element. Any exception is recorded on the span and rethrown, and the span ends in every case.
 */
package app.usb

import androidx.lifecycle.viewModelScope
import app.cache.TelemetryHolder
import app.usb.AuthFlowController.Companion.handleHostState
import app.usb3.UsbDeviceManager
import io.opentelemetry.context.Context as ContextHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracing.TracingContextElement

suspend fun StartAuthFlowJob(host: AuthFlowController) {
    val telemetry = TelemetryHolder.get()
    if (telemetry != null) {
        // Run the flow inside a traced span
        val span = telemetry.appTracer.spanBuilder("startAuthFlow").startSpan()
        try {
            val context = ContextHolder.current().with(span)
            withContext(TracingContextElement(context)) {
                // The emits are launched, not awaited, so they may run after isReady is cleared
                // and the cached session is read.
                host.rootViewModel.viewModelScope.launch {
                    host.rootViewModel.bootStatus.emit(BootScreen.HOME)
                    host.rootViewModel.authStatus.emit(ScanState.HOST_AUTH_START)
                }
                host.rootViewModel.isReady = false

                val cachedSession = host.sessionManager.getCachedSession()

                // A null cached session counts as invalid, since null == true is false.
                if (cachedSession?.isValid() == true) {
                    handleHostState(host)
                } else {
                    UsbDeviceManager.logUdiskOnlyMode()
                    host.rootViewModel.viewModelScope.launch {
                        host.rootViewModel.bootStatus.emit(BootScreen.HOME)
                        host.rootViewModel.authStatus.emit(ScanState.HOST_AUTH_FAIL)
                    }
                }
            }
        } catch (e: Exception) {
            span.recordException(e)
            throw e
        } finally {
            span.end()
        }
    } else {
        // Without telemetry, the same steps run untraced.
        host.rootViewModel.viewModelScope.launch {
            host.rootViewModel.bootStatus.emit(BootScreen.HOME)
            host.rootViewModel.authStatus.emit(ScanState.HOST_AUTH_START)
        }
        host.rootViewModel.isReady = false

        val cachedSession = host.sessionManager.getCachedSession()

        if (cachedSession?.isValid() == true) {
            handleHostState(host)
        } else {
            UsbDeviceManager.logUdiskOnlyMode()
            host.rootViewModel.viewModelScope.launch {
                host.rootViewModel.bootStatus.emit(BootScreen.HOME)
                host.rootViewModel.authStatus.emit(ScanState.HOST_AUTH_FAIL)
            }
        }
    }
}

package app.usb

import androidx.lifecycle.viewModelScope
import app.cache.TelemetryService
import app.usb3.UsbDeviceManager
import io.opentelemetry.context.Context
import io.opentelemetry.extension.kotlin.asContextElement
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun StartAuthFlowJob(host: AuthFlowController) {
    val telemetry = TelemetryService.current.get()
    if (telemetry != null) {
        // Run the flow inside a traced span
        val span = telemetry.appTracer.spanBuilder("startAuthFlow").startSpan()
        try {
            val context = Context.current().with(span)
            withContext(context.asContextElement()) {
                // The status emits run in a launched coroutine, so this function continues without
                // waiting for them.
                host.rootViewModel.viewModelScope.launch {
                    host.rootViewModel.bootStatus.emit(BootScreen.HOME)
                    host.rootViewModel.authStatus.emit(ScanState.HOST_AUTH_START)
                }
                host.rootViewModel.isReady = false

                val cachedSession = host.sessionManager.getCachedSession()

                // A missing session and an invalid one both take the failure path.
                if (cachedSession?.isValid() == true) {
                    AuthFlowController.handleHostState(host)
                } else {
                    UsbDeviceManager.logUdiskOnlyMode()
                    host.rootViewModel.viewModelScope.launch {
                        host.rootViewModel.bootStatus.emit(BootScreen.HOME)
                        host.rootViewModel.authStatus.emit(ScanState.HOST_AUTH_FAIL)
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is recorded on the span, then rethrown so callers still see it. The
            // span ends on every path.
            span.recordException(e)
            throw e
        } finally {
            span.end()
        }
    } else {
        // Same steps as the traced branch, just without a span.
        host.rootViewModel.viewModelScope.launch {
            host.rootViewModel.bootStatus.emit(BootScreen.HOME)
            host.rootViewModel.authStatus.emit(ScanState.HOST_AUTH_START)
        }
        host.rootViewModel.isReady = false

        val cachedSession = host.sessionManager.getCachedSession()

        if (cachedSession?.isValid() == true) {
            AuthFlowController.handleHostState(host)
        } else {
            UsbDeviceManager.logUdiskOnlyMode()
            host.rootViewModel.viewModelScope.launch {
                host.rootViewModel.bootStatus.emit(BootScreen.HOME)
                host.rootViewModel.authStatus.emit(ScanState.HOST_AUTH_FAIL)
            }
        }
    }
}

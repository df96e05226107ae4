package app.usb

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.usb3.UsbDeviceManager
import app.elvilio.AuthFlowCoroutine
import app.elvilio.AuthFlowTask
import app.usb3.PasswordAuthFlow
import app.usbauth.AuthCredentials
import app.usbauth.AuthMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives the host auth flow for the cached session held by sessionManager. Most steps read that
 * session with !!, so they throw when no session is cached.
 */
class AuthFlowController(
    val sessionManager: UsbDeviceManager,
    val rootViewModel: ClientViewModel
) {
    suspend fun runInViewModelScope() {
        withContext(rootViewModel.viewModelScope.coroutineContext, CheckAvailabilityJob(this, null))
    }

    suspend fun awaitDispatch() {
        withContext(Dispatchers.IO, PrepareAuthFlow(this, null))
    }

    suspend fun initAuth(p0: ByteArray): Boolean {
        return try {
            // A missing session throws here and is caught below, so initAuth returns false instead
            // of throwing.
            val h = sessionManager.getCachedSession()!!
            val r = withContext(Dispatchers.IO, AuthFlowCoroutine(h, p0, null, 0))
            if (r) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            Log.e("AuthUiFlow", "doInitAuth fail", e)
            false
        }
    }

    suspend fun handleAuthResult(p0: AuthCredentials, p1: ByteArray): Boolean {
        // Unlike initAuth, a missing session or a failing auth step is not caught and reaches the
        // caller.
        val h = sessionManager.getCachedSession()!!
        val r = withContext(Dispatchers.IO, PasswordAuthFlow(h, p0, p1, null))
        if (r) return true

        // A failed attempt returns false in both branches. In BIND mode the dispatch is awaited
        // first. Otherwise the UI is sent back to HOME with no scan state.
        if (sessionManager.state == AuthMode.BIND) {
            awaitDispatch()
        } else {
            rootViewModel.bootStatus.emit(BootScreen.HOME)
            rootViewModel.authStatus.emit(ScanState.NONE)
            collectUiState()
            return false
        }
        return false
    }

    /**
     * Success and failure are only reported through jobs launched in viewModelScope, so bindHost
     * returns before either job runs.
     */
    suspend fun bindHost() {
        try {
            val h = sessionManager.getCachedSession()!!
            withContext(Dispatchers.IO, AuthFlowTask(h, null, 4))
            rootViewModel.viewModelScope.launch(block = BindHostSucceededJob(this, null))
        } catch (e: Exception) {
            rootViewModel.viewModelScope.launch(block = BindHostFailedJob(this, null))
        }
    }

    suspend fun refreshSession() {
        val h = sessionManager.getCachedSession()!!
        withContext(Dispatchers.IO, AuthFlowTask(h, null, 2))
    }

    suspend fun refreshDeviceState() {
        try {
            val h = sessionManager.getCachedSession()!!
            // Refresh errors are only logged, and the caller gets no signal.
            h.refresh()
        } catch (e: Exception) {
            Log.w("AuthUiFlow", "refresh device state failed", e)
        }
    }

    fun getStateFlow() = sessionManager.getCachedSession()!!.stateFlow

    /**
     * Each failed step launches its own continuation and stops, so the mode dispatch runs only
     * after both reset and refresh succeed.
     */
    suspend fun onHostAuthFail() {
        Log.e("AuthUiFlow", "hostAuthFail: ")

        try {
            val h = sessionManager.getCachedSession()!!
            h.reset()
        } catch (e: Exception) {
            Log.w("AuthUiFlow", "global auth failed", e)
            rootViewModel.viewModelScope.launch(block = HostAuthFailContinuation(this, null))
            Log.e("AuthUiFlow", "hostAuthFail: " + sessionManager.state)
            return
        }
        // An exception from start() is not caught here and reaches the caller.
        sessionManager.getCachedSession()!!.start()
        try {
            val h = sessionManager.getCachedSession()!!
            h.refresh()
        } catch (e: Exception) {
            Log.w("AuthUiFlow", "refresh device state failed", e)
            rootViewModel.viewModelScope.launch(block = HostAuthResetContinuation(this, null))
            return
        }
        when (sessionManager.state) {
            AuthMode.INIT -> rootViewModel.viewModelScope.launch(block = InitSignalJob(this, null))
            AuthMode.BIND -> rootViewModel.viewModelScope.launch(block = BindSignalJob(this, null))
            // RECOVERY suspends on bindHost in this coroutine, while the other modes only launch a
            // job.
            AuthMode.RECOVERY -> bindHost()
            AuthMode.ERROR -> rootViewModel.viewModelScope.launch(block = RecoveryJob(this, null))
            AuthMode.NONE, AuthMode.AVAILABLE, AuthMode.HOST, AuthMode.DEVICE_FOUND -> {
                rootViewModel.viewModelScope.launch(block = ResetHostStateJob(this, null))
            }
        }
    }

    companion object {
        // Restarts the host session, refreshes it and continues according to the current auth mode
        suspend fun handleHostState(ctrl: AuthFlowController) {
            val h = ctrl.sessionManager.getCachedSession() ?: throw IllegalStateException()
            val restartFail = try {
                h.stop()
                false
            } catch (e: Exception) {
                true
            }
            if (restartFail) {
                ctrl.onHostAuthFail()
                return
            }

            h.start()
            val refreshOk = try {
                h.refresh()
                true
            } catch (e: Exception) {
                false
            }
            if (!refreshOk) {
                ctrl.rootViewModel.viewModelScope.launch(block = ClearHostStateJob(ctrl, null))
                return
            }

            ctrl.rootViewModel.viewModelScope.launch(block = SucceedHostAuthJob(ctrl, null))
            // isReady is set before the mode dispatch, so it stays true even if the branch below
            // fails or throws.
            ctrl.rootViewModel.isReady = true
            val ctrl2 = ctrl.sessionManager
            when (ctrl2.state) {
                AuthMode.INIT -> {
                    val session = ctrl2.getCachedSession()
                    if (session != null && withContext(Dispatchers.IO, AuthFlowTask(session, null, 1))) {
                        ctrl.rootViewModel.viewModelScope.launch(block = StartInitBoot(ctrl, null))
                    } else {
                        ctrl.rootViewModel.viewModelScope.launch(block = ReturnToHomeState(ctrl, null))
                    }
                }
                AuthMode.BIND -> ctrl.awaitDispatch()
                AuthMode.RECOVERY -> {
                    ctrl.refreshSession()
                    ctrl.collectUiState()
                }
                AuthMode.ERROR -> ctrl.rootViewModel.bootStatus.emit(BootScreen.RECOVERY_WITH_HOST_BINDING)
                else -> throw IllegalStateException()
            }
        }
    }

    suspend fun collectUiState() {
        withContext(Dispatchers.IO, StartAuthFlowJob(this, null))
    }
}

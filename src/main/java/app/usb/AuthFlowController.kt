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
import app.auth.AuthMethod
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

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
        withContext(Dispatchers.IO) { PrepareAuthFlow(this@AuthFlowController)() }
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
        val r = withContext(Dispatchers.IO, PasswordAuthCheck(h, p0, p1, null))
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
            rootViewModel.viewModelScope.launch { hostAuthFail() }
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
            rootViewModel.viewModelScope.launch { hostAuthReset() }
            return
        }
        when (sessionManager.state) {
            AuthMode.INIT -> rootViewModel.viewModelScope.launch { runInitSignalJob(this@AuthFlowController) }
            AuthMode.BIND -> rootViewModel.viewModelScope.launch(block = BindSignalJob(this, null))
            // NEW (a device with its password and no host yet) opens the add-device dialog, which offers the password for NEW alone.
            AuthMode.NEW -> rootViewModel.viewModelScope.launch { runDeviceFoundJob(this@AuthFlowController) }
            // RECOVERY suspends on bindHost in this coroutine, while the other modes only launch a
            // job.
            AuthMode.RECOVERY -> bindHost()
            AuthMode.ERROR -> rootViewModel.viewModelScope.launch { runRecoveryJob(this@AuthFlowController) }
            AuthMode.NONE, AuthMode.AVAILABLE, AuthMode.HOST, AuthMode.DEVICE_FOUND -> {
                rootViewModel.viewModelScope.launch { ResetHostStateJob(this@AuthFlowController) }
            }
            else -> {}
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
                ctrl.rootViewModel.viewModelScope.launch { ClearHostStateJob(ctrl) }
                return
            }

            ctrl.rootViewModel.viewModelScope.launch { SucceedHostAuthJob(ctrl) }
            // isReady is set before the mode dispatch, so it stays true even if the branch below
            // fails or throws.
            ctrl.rootViewModel.isReady = true
            val ctrl2 = ctrl.sessionManager
            when (ctrl2.state) {
                AuthMode.INIT -> {
                    val session = ctrl2.getCachedSession()
                    if (session != null && withContext(Dispatchers.IO, AuthFlowTask(session, null, 1))) {
                        ctrl.rootViewModel.viewModelScope.launch { StartInitBoot(ctrl)() }
                    } else {
                        ctrl.rootViewModel.viewModelScope.launch { ReturnToHomeState(ctrl)() }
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

    /** rootViewModel under the name the add-host screen reads. */
    val ownerViewModel get() = rootViewModel

    /**
     * The init-boot step of a device in INIT mode (AuthFlowTask variant 1, as handleHostState runs
     * it); true when the device accepted it.
     */
    suspend fun bootFromInit(): Boolean {
        val session = sessionManager.getCachedSession() ?: return false
        return withContext(Dispatchers.IO, AuthFlowTask(session, null, 1))
    }

    suspend fun collectUiState() {
        withContext(Dispatchers.IO) { StartAuthFlowJob(this@AuthFlowController) }
    }

    /** collectUiState under the name the bind-warning screen calls. */
    suspend fun uiWatcher() = collectUiState()

    /** The view model's readiness (isReady) as the restore screen clears it before a reset. */
    val state = State()

    inner class State {
        var active: Boolean
            get() = rootViewModel.isReady
            set(value) {
                rootViewModel.isReady = value
            }
    }

    /** sessionManager under the names the restore and bind screens read. */
    val device get() = sessionManager
    val diskManager get() = sessionManager

    /**
     * Refreshes the device's state and restarts the auth flow's UI, as the bind-warning screen
     * does (refresh errors are only logged, as in refreshDeviceState).
     */
    suspend fun refresh() {
        refreshDeviceState()
        collectUiState()
    }

    /**
     * Sends the credential the user entered to the device and answers whether it was accepted.
     * A wrong one re-prepares the password step (handleAuthResult), which brings the device's new
     * lockout time into lockoutDateFlow. Any failure answers false, as a wrong entry.
     */
    suspend fun verify(method: AuthMethod, secret: ByteArray): Boolean {
        return try {
            handleAuthResult(method, secret)
        } catch (e: Exception) {
            Log.e("AuthUiFlow", "verify fail", e)
            false
        }
    }

    /** verify under the name the PIN screen calls. */
    suspend fun verifyPin(method: AuthMethod, secret: ByteArray): Boolean = verify(method, secret)

    /**
     * Boots the device's OS once the user's credential was accepted; true when the device took the
     * command (the OS then comes up as a new USB device and the refresh path shows WAIT_OS_READY).
     * A refused boot answers false and logs the failure.
     */
    suspend fun boot(): Boolean {
        return try {
            val h = sessionManager.getCachedSession()!!
            withContext(Dispatchers.IO, AuthFlowTask(h, null, 5))
        } catch (e: Exception) {
            Log.e("AuthUiFlow", "boot fail", e)
            false
        }
    }

    /** boot under the name the PIN screen calls after a right PIN (a failure is logged by boot). */
    suspend fun unlock(): Boolean = boot()

    private val noLockout: StateFlow<Date?> = MutableStateFlow(null)

    /**
     * The date until which the device refuses input after wrong entries, or null when it does
     * not: the time the device sends with each password challenge (PasswordAuthFlow.validUntil,
     * emitted by the password step, ServiceCoroutine case 3). With no auth session, no lockout.
     */
    val lockoutDateFlow: StateFlow<Date?>
        get() = sessionManager.cachedSession?.validUntil ?: noLockout

    /** lockoutDateFlow under the names the login screens call. */
    fun lockoutUntil(): StateFlow<Date?> = lockoutDateFlow

    fun lockoutUntilFlow(): StateFlow<Date?> = lockoutDateFlow
}

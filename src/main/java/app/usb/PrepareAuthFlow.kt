/*
 * Sets up password authentication for a connected device and reports progress through the view
 * model's authStatus and bootStatus flows. It announces USER_AUTH_START, then runs a
 * ServiceCoroutine on the IO dispatcher against the cached session. Next it reads the session's
 * info value to pick which entry screen bootStatus shows. A failed setup or an unknown lock type
 * ends in USER_AUTH_FAIL with isReady cleared; otherwise USER_AUTH_SUCCESS follows the screen
 * choice.
 */
package app.usb

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.elvilio.ServiceCoroutine
import j3.LockType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import u1.PasswordStore

class PrepareAuthFlow(private val session: AuthFlowController) {
    suspend operator fun invoke() {
        val viewModel = session.rootViewModel
        // Launched in viewModelScope, so the setup below does not wait for this emission.
        viewModel.viewModelScope.launch {
            viewModel.authStatus.emit(BootState.USER_AUTH_START)
        }

        try {
            // If there is no cached session, checkNotNull throws an IllegalStateException, which
            // the catch below handles as a setup failure.
            val sessionManager = checkNotNull(session.sessionManager.getCachedSession())
            withContext(Dispatchers.IO) {
                ServiceCoroutine(
                    3, sessionManager
                )(this)
            }
        } catch (e: Exception) {
            Log.w("AuthUiFlow", "prepare password auth fail", e)
            viewModel.viewModelScope.launch {
                session.sessionManager.logUdiskOnlyMode()
                viewModel.bootStatus.emit(DeviceStatus.HOME)
                viewModel.authStatus.emit(BootState.USER_AUTH_FAIL)
                viewModel.isReady = false
            }
            return
        }

        val info = checkNotNull(session.sessionManager.getCachedSession()).info.value
        // A null or zero info value becomes type 0, which maps to LockType.NONE. For example, info
        // 0 gives NONE and takes the failure branch.
        val passwordTypeInt = info?.toLong()?.takeIf { it != 0L }?.let { PasswordStore.passwordTypeOf(it) } ?: 0

        when (when (passwordTypeInt) {
            1 -> LockType.PASSWORD
            2 -> LockType.PIN
            3 -> LockType.PATTERN
            else -> LockType.NONE
        }) {
            LockType.PASSWORD -> viewModel.bootStatus.emit(DeviceStatus.ENTER_PASSWORD)
            LockType.PIN -> viewModel.bootStatus.emit(DeviceStatus.ENTER_PIN)
            LockType.PATTERN -> viewModel.bootStatus.emit(DeviceStatus.ENTER_PATTERN)
            LockType.NONE -> {
                Log.w("AuthUiFlow", "could not get password type")
                viewModel.isReady = false
                viewModel.viewModelScope.launch {
                    viewModel.authStatus.emit(BootState.USER_AUTH_FAIL)
                }
                // Mended: this fell through to the USER_AUTH_SUCCESS below after USER_AUTH_FAIL.
                return
            }
        }

        viewModel.viewModelScope.launch {
            viewModel.authStatus.emit(BootState.USER_AUTH_SUCCESS)
        }
    }
}

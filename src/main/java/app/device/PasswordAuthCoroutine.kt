/*
 * Handles confirmation of the add-device dialog for the current step, using the password typed
 * into the binding's edit text. Step 0 checks the password on Dispatchers.IO through
 * OpenTargetContinuation. Step 1 runs initAuth on the transformed password and, in recovery mode,
 * a factory reset on Dispatchers.IO through AuthFlowTask. Success moves to tab index 2, or after a
 * reset removes the device and clears the step state. Failures are logged and shown as toasts.
 */
package app.device

import com.fennetix.elvilio.client.app.R
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.auth.AuthMode
import app.log.Logger
import app.ui3.AddDeviceBinding
import app.usb2.UsbMassStorageConnection
import app.elvilio.AuthFlowTask
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import u7.d

@Suppress("UnusedReceiverParameter")
suspend fun AddDeviceDialogFragment.passwordAuthCoroutine(holder: AddDeviceBinding) {

    val currentSession: app.usb.HostInfo?
    val password = try {
        ((holder.binding as UsbMassStorageConnection).connection as AppCompatEditText).text.toString()
    } catch (e: Exception) {
        // Any failure reading the text, such as a failed cast, ends the call before any
        // authentication.
        Logger.log(logTag, "edPassword is Exception")
        return
    }
    currentSession = viewModel.currentSession
    // Steps other than 0 and 1 do nothing; in step 0 a null session or helper throws from !!,
    // since that branch has no catch.
    when (currentStep) {

        //第一步密码认证
        0 -> {
            //U盘认证
            val result = withContext(
                Dispatchers.IO,
                OpenTargetContinuation(currentSession?.helper!!, password)
            )
            if (result) {
                Logger.log(logTag, "Password authentication success, go to next step")
                (holder.tabs as TabLayout).getTabAt(2)?.select()
            } else {
                Logger.log(logTag, "Password authentication failed")
                Toast.makeText(requireContext(), getString(R.string.device_password_verification_failed), Toast.LENGTH_SHORT).show()
            }

        }

        1 -> {
            try {
                val isRecovery =
                    currentSession?.device?.authMode == AuthMode.RECOVERY
                // A null session or helper makes authSuccess false through the elvis default, so
                // it is reported as a failed key.
                val authSuccess = currentSession?.helper?.initAuth(password.d())
                    ?: false
                if (!authSuccess) {
                    Logger.log(logTag, "Key authentication failed")
                    Toast.makeText(
                        requireContext(), getString(R.string.device_key_verification_failed), Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // 密钥认证成功
                if (!isRecovery) {
                    Logger.log(logTag, "Key authentication success, go to next step")
                    (holder.tabs as TabLayout).getTabAt(2)?.select()
                    return
                }

                // 如果是恢复模式，则进行恢复出厂设置
                var resetResult = false
                viewModel.currentSession?.apply {
                    if (helper != null) {
                        helper.rootViewModel.isReady = false
                        val result = withContext(
                            Dispatchers.IO,
                            AuthFlowTask(helper.sessionManager.activeDevice()!!, null, 3)
                        )
                        resetResult = result
                    }
                }

                // resetResult stays false when the session or helper is null or the task fails,
                // and then the function returns without a message.
                if (resetResult) {
                    Logger.log(logTag, "Factory reset success")
                    // A null serial number throws here and is caught below, which shows the key
                    // failure toast.
                    viewModel.removeDevice(currentSession?.serialNumber!!)
                    Toast.makeText(
                        requireContext(), getString(R.string.device_restored_add), Toast.LENGTH_SHORT
                    ).show()
                    setStepState(isParameterEnabled = false, isCompleted = false)
                } else {
                    return
                }

            } catch (e: Exception) {
                Logger.log(
                    logTag, "auth fail", e
                )
                // requireContext throws once the fragment is detached, so the toast is skipped
                // then.
                if (isAdded) {
                    Toast.makeText(
                        requireContext(), getString(R.string.device_key_verification_failed), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }
}

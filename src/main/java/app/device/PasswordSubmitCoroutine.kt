package app.device

import android.util.Log
import app.auth.AuthMethod
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.fragment.PasswordLoginFragment
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The password screen's confirm (EventHandler kind 10), as the pattern screen's
 * patternDetectedHandler does it for a pattern: input is disabled while the password is checked;
 * a wrong one shows the lockout countdown when a lockout is pending, else the invalid message; a
 * right one ends the login job and boots the device.
 */
class PasswordSubmitCoroutine(private val fragment: PasswordLoginFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val input = fragment.edPassword
        fragment.inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
        input.isEnabled = false
        fragment.btnConfirm.isEnabled = false
        fragment.txtPrompt.setText(R.string.auth_verifying)
        val helper = fragment.device.helper
        if (!helper.verify(AuthMethod.PASSWORD, input.text.toString().toByteArray())) {
            Log.e("PasswordLogin", "onPasswordSubmit: handleWrongPassword")
            val until: Date? = helper.lockoutUntil().value
            if (until != null && !until.before(Date())) {
                scope.launch(block = ShowPasswordPromptCoroutine(fragment, until))
            } else {
                fragment.txtPrompt.setText(R.string.auth_invalid)
                input.isEnabled = true
            }
            fragment.btnConfirm.isEnabled = true
        } else {
            fragment.loginState?.cancel()
            fragment.loginState?.join()
            if (!helper.boot()) {
                Log.e("PasswordLogin", "onPasswordSubmit: device.authFlow.boot() fail")
                fragment.txtPrompt.text = ""
                input.isEnabled = true
                fragment.btnConfirm.isEnabled = true
            }
        }
    }
}

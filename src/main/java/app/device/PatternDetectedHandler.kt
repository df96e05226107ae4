/*
 * Verifies an entered pattern through the device auth flow. A wrong pattern shows either a lockout
 * prompt or an invalid message. A right one ends the pending login job and boots the device, and
 * input comes back only if boot fails.
 */
package app.device

import com.fennetix.elvilio.client.app.R
import android.util.Log
import androidx.lifecycle.Y_2
import app.auth.AuthMethod
import com.fennetix.elvilio.client.app.ui.fragment.PatternLoginFragment
import java.util.Date
import kotlinx.coroutines.launch

suspend fun patternDetectedHandler(fragment: PatternLoginFragment, arrayList: ArrayList<*>) {
    // Disabled while verifying so a second pattern cannot start another verify; the invalid,
    // non-locked path and a failed boot re-enable it here.
    fragment.lockPattern.isEnabled = false
    fragment.txtPrompt.setText(R.string.auth_verifying)
    val patternByteRepresentation = l5.a.U(arrayList)
    val verify = fragment.device.authFlow.verify(AuthMethod.PATTERN, patternByteRepresentation)
    if (!verify) {
        Log.e("PatternLogin", "onPatternDetected: handleWrongPassword")
        val dateValue: Date? = fragment.device.authFlow.lockoutUntilFlow().value
        // If the lockout date has not yet passed, the prompt is launched in a new coroutine and
        // the pattern stays disabled. A null or past date is handled as an ordinary wrong pattern.
        if (dateValue != null && !dateValue.before(Date())) {
            Y_2.e(fragment).launch { lockoutPromptJob(fragment, dateValue) }
        } else {
            fragment.txtPrompt.setText(R.string.auth_invalid)
            fragment.lockPattern.isEnabled = true
        }
    } else {
        // Cancel, then join, so the old login job has fully stopped before boot runs and the field
        // is cleared.
        fragment.loginState?.cancel()
        fragment.loginState?.join()
        fragment.loginState = null
        Log.e("PatternLogin", "onPatternDetected: device.authFlow.boot()")
        if (!fragment.device.authFlow.boot()) {
            Log.e("PatternLogin", "onPatternDetected: evice.authFlow.boot() fail")
            fragment.txtPrompt.text = ""
            fragment.lockPattern.isEnabled = true
        }
    }
}

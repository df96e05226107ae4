package app.device

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.fennetix.elvilio.client.app.R
import app.auth.AuthMethod
import com.fennetix.elvilio.client.app.ui.fragment.PatternLoginFragment
import java.util.Date
import kotlinx.coroutines.launch

suspend fun patternDetectedHandler(fragment: PatternLoginFragment, arrayList: ArrayList<*>) {
    // Disabled while verifying so a second pattern cannot start another verify; only the invalid,
    // non-locked path re-enables it here.
    fragment.lockPattern.isEnabled = false
    fragment.txtPrompt.setText(R.string.auth_verifying)
    // Cells 0-8 become the characters '1'-'9', one byte each.
    val patternByteRepresentation = ByteArray(arrayList.size) { i -> ((arrayList[i] as Int) + '1'.code).toByte() }
    val verify = fragment.device.helper.verify(AuthMethod.PATTERN, patternByteRepresentation)
    if (!verify) {
        Log.e("PatternLogin", "onPatternDetected: handleWrongPassword")
        val dateValue: Date? = fragment.device.helper.lockoutUntil().value
        // A lockout time not yet past shows the lockout prompt instead of the invalid message.
        if (dateValue != null && !dateValue.before(Date())) {
            fragment.lifecycleScope.launch { lockoutPromptJob(fragment, dateValue) }
        } else {
            fragment.txtPrompt.setText(R.string.auth_invalid)
            fragment.lockPattern.isEnabled = true
        }
    } else {
        // The login job is cancelled and awaited before boot so the two never run together.
        fragment.loginState?.cancel()
        fragment.loginState?.join()
        fragment.loginState = null
        Log.e("PatternLogin", "onPatternDetected: device.authFlow.boot()")
        if (!fragment.device.helper.boot()) {
            Log.e("PatternLogin", "onPatternDetected: evice.authFlow.boot() fail")
        }
    }
}

package app.device

import app.lockout.LockoutPrompt
import com.fennetix.elvilio.client.app.ui.fragment.PasswordLoginFragment
import java.util.Date

/** Shows the lockout using the password screen's prompt text and password field. */
suspend fun showPasswordPrompt(fragment: PasswordLoginFragment, lockoutUntil: Date) {
    LockoutPrompt.showLockout(fragment.requireContext(), fragment.txtPrompt, fragment.edPassword, lockoutUntil)
}

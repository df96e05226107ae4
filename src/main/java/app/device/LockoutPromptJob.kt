/*
 * Hands the fragment's prompt text, pattern view and lockout end date to
 * LockoutPrompt.showLockout.
 */
package app.device

import app.lockout.LockoutPrompt
import com.fennetix.elvilio.client.app.ui.fragment.PatternLoginFragment
import java.util.Date

suspend fun lockoutPromptJob(fragment: PatternLoginFragment, lockoutUntil: Date) {
    LockoutPrompt.showLockout(fragment.O(), fragment.txtPrompt, fragment.lockPattern, lockoutUntil)
}

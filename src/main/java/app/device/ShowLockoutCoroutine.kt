/*
 * Suspending extension that passes the fragment's prompt text, PIN view and the given lockout date
 * to PinPromptHelper.showLockout.
 */
package app.device

import app.prompt.PinPromptHelper
import com.fennetix.elvilio.client.app.ui.fragment.PinLoginFragment
import java.util.Date

/**
 *
 * 在提示文本中显示PIN锁定信息。
 *
 */
internal suspend
fun PinLoginFragment.showLockout(lockoutDate: Date) {
    PinPromptHelper.showLockout(requireContext(), txtPrompt, pinView, lockoutDate)
}

/*
 * Checks an entered PIN against the device authenticator while the pad is disabled. On success it
 * cancels the pending login job and waits for it to finish before unlocking, so the job cannot
 * still be running when unlock starts. On failure it clears the input, animates the dots out from
 * both edges inward and plays a staggered two-step animation over all twelve keys. It then either
 * shows the lockout prompt and leaves the pad disabled, or restores the enter-PIN prompt and
 * re-enables the pad.
 */
package app.device

import com.fennetix.elvilio.client.app.R
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.auth.InputType
import app.keyguard.PinAnimations
import app.keyguard.PinKeyAnimator
import app.prompt.PinPromptHelper
import com.fennetix.elvilio.client.app.ui.fragment.PinLoginFragment
import com.fennetix.elvilio.keyguard.NumPadKey
import com.fennetix.elvilio.keyguard.PasswordTextView
import java.util.Date
import kotlin.math.min
import kotlinx.coroutines.launch

/*
 * 校验PIN码
 */
internal suspend
fun PinLoginFragment.verifyPin(passwordView: PasswordTextView) {
    // The pad stays disabled on the success path; only a failure with no active lockout turns it
    // back on.
    pinView.isEnabled = false
    txtPrompt.setText(R.string.verify)
    if (device.authenticator.verifyPin(InputType.PIN, passwordView.text.toByteArray())) {
        // Clear state
        loginState?.cancel()
        loginState?.join()
        loginState = null

        // Unlock
        device.authenticator.unlock()
    } else {
        // Verification failed: clear the input and animate the keys
        passwordView.transformedText
        passwordView.value = ""

        val dots = passwordView.dots
        val count = dots.size
        val count2 = count - 1
        // i is the middle dot's index, or the left-middle one for an even count. With 6 dots,
        // count2 is 5 and i is 2, so dots 0 to 5 get delays 0, 80, 160, 200, 120 and 40 ms. They
        // leave alternately from the outer edges inward, no delay exceeds 200 ms, and all share
        // the second argument min(200, 200) + 160 = 360.
        val i = count2 / 2

        dots.forEachIndexed { index, dot ->
            dot.animateOut(
                min((if (index <= i) index * 2 else count2 - (index - i - 1) * 2) * 40L, 200L),
                min(count2 * 40L, 200L) + 160L
            )
            // Removing the dot's pending callback and clearing its flag stops a previously
            // scheduled callback from firing on the cleared dot.
            dot.host.removeCallbacks(dot.pendingCallback)
            dot.callbackPending = false
        }

        val indicator = pinView
        val playTogether = AnimatorSet()
        val mAnimatorSet = ArrayList<Animator>()


        // Order is keys 1 to 9, then the left key, key 0 and the right key; numKeys must hold at
        // least ten entries or the indexing throws.
        val list: List<View> = ArrayList<View>().apply {
            val keys: Array<NumPadKey> = indicator.numKeys
            for (i in 1..9) {
                add(keys[i])
            }

            add(indicator.leftKey)
            add(keys[0])
            add(indicator.rightKey)
        }

        // Create animations for each key
        var delay = 0
        // Each key's set starts 33 ms after the previous one, so the twelfth starts at 363 ms and
        // the whole wave ends around 363 + 50 + 617 = 1030 ms.
        for (v in list) {
            val set = AnimatorSet()
            set.startDelay = delay.toLong()

            // First animation: shrink
            val animation1 =
                ValueAnimator.ofFloat(1f, 0.8f)
            animation1.interpolator = PinAnimations.interpolator
            animation1.addUpdateListener(PinKeyAnimator(v, 0))
            animation1.duration = 50L

            // Second animation: bounce back
            val animation2 =
                ValueAnimator.ofFloat(0.8f, 1f)
            animation2.interpolator = PinAnimations.interpolator
            animation2.addUpdateListener(PinKeyAnimator(v, 1))
            animation2.duration = 617L

            // Combine animations in sequence
            set.playSequentially(animation1, animation2)
            mAnimatorSet.add(set)
            delay += 33
        }

        // Start all animations
        playTogether.playTogether(mAnimatorSet)
        playTogether.start()

        // 提示，显示锁定。

        val lockout = device.authenticator.lockoutDateFlow.value
        // A lockout date equal to or later than now counts as still locked, and the return below
        // leaves the pad disabled; a null or past date falls through to the normal prompt.
        if (lockout != null && !lockout.before(Date())) {
            // Still locked out: show the lockout prompt
            lifecycleScope.launch {
                PinPromptHelper.showLockout(requireContext(), txtPrompt, pinView, lockout)
            }
            return
        }
        txtPrompt.setText(R.string.enter_pin)
        pinView.isEnabled = true
    }
}

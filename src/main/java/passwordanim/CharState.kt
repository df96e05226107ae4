package passwordanim

import com.fennetix.elvilio.keyguard.PasswordTextView

/** One dot of a [PasswordTextView]. */
class CharState(@JvmField val host: PasswordTextView) {

    /** Swaps a just-typed character to its dot; nothing posts it here, so it is never pending. */
    @JvmField
    val pendingCallback: Runnable = Runnable { callbackPending = false }

    @JvmField
    var callbackPending: Boolean = false

    /** Removes the dot from its view (no animation is played). */
    fun startRemoveAnimation(startDelay: Long, widthDelay: Long) {
        host.textChars.remove(this)
        host.invalidate()
    }

    /** Removes the dot once [startDelay] has passed (the wrong-PIN clear; no animation is played). */
    fun animateOut(startDelay: Long, duration: Long) {
        host.postDelayed({ startRemoveAnimation(0L, 0L) }, startDelay)
    }
}

package passwordanim

import com.fennetix.elvilio.keyguard.PasswordTextView

/** One dot of a [PasswordTextView]. */
class CharState(private val host: PasswordTextView) {

    /** Removes the dot from its view (no animation is played). */
    fun startRemoveAnimation(startDelay: Long, widthDelay: Long) {
        host.textChars.remove(this)
        host.invalidate()
    }
}

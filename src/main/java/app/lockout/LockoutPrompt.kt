package app.lockout

import android.content.Context
import android.view.View
import android.widget.TextView
import com.fennetix.elvilio.client.app.R
import java.util.Date
import kotlinx.coroutines.delay

/** The lockout countdown of the PIN and pattern login screens. */
object LockoutPrompt {
    /** Keeps the input disabled and counts down in the prompt until the lockout date has passed. */
    suspend fun showLockout(context: Context, prompt: TextView, input: View, until: Date) {
        input.isEnabled = false
        var left = until.time - System.currentTimeMillis()
        while (left > 0) {
            val seconds = (left + 999) / 1000
            prompt.text = context.getString(R.string.auth_locked_out, seconds)
            delay(minOf(left, 1000L))
            left = until.time - System.currentTimeMillis()
        }
        prompt.text = ""
        input.isEnabled = true
    }
}

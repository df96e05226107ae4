package app.prompt

import android.content.Context
import android.view.View
import android.widget.TextView
import app.lockout.LockoutPrompt
import java.util.Date

/** The login screens' lockout countdown (LockoutPrompt) under the name the PIN screen calls. */
object PinPromptHelper {
    suspend fun showLockout(context: Context, prompt: TextView, input: View, until: Date) =
        LockoutPrompt.showLockout(context, prompt, input, until)
}

/*
 * Shows the splash screen. onCreate starts two coroutines, then turns each quoted phrase of the
 * splash_finish_contents text into a bold, colored, clickable span. It shows that text in
 * binding.extras and gives the primary and target buttons SplashClickListener indexes 0 and 1. The
 * views come from inflateRootView, which checks nine child views and passes six of them, plus the
 * constant 5, to an ApiClient binding before returning the root.
 */
package com.fennetix.elvilio.client.app.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.fennetix.elvilio.client.R
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import app.serialization.EventHandler
import spans.LinkTextSpan
import app.task.BaseActivity
import app.task.SplashClickListener
import app.task.SplashStartTask
import app.task.SplashVisibilityTask
import app.transport.ApiClient
import androidx.viewbinding.ViewBindings

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both tasks run on lifecycleScope, so they are cancelled when the activity is destroyed.
        // The order of launch says nothing about the order of completion.
        lifecycleScope.launch(block = SplashStartTask(this))
        lifecycleScope.launch(block = SplashVisibilityTask(this))

        val textToSpanStr = getString(R.string.splash_finish_contents)
        val highlightColor = getColor(R.color.light_blue)
        // One EventHandler with index 6 is shared by every link span. The finished text gets
        // LinkMovementMethod, which routes taps to the clickable spans, and a transparent
        // highlight so a tap leaves no tint.
        val clickHandler = EventHandler(6, this)

        val spannable = SpannableString(textToSpanStr)
        Pattern.compile("\".*?\"")
        // The translator string picks the delimiters: a value starting with en selects straight
        // double quotes, and anything else selects 《 》 brackets. Both patterns are non-greedy, so
        // each phrase is matched on its own instead of one match running from the first delimiter
        // to the last.
        val pattern = when {
            getString(R.string.translator).startsWith("en") ->
                "\".*?\"".toRegex()

            else -> "《.*?》".toRegex()
        }
        // Example: in Read "Terms" now, the match covers indices 5 to 11, so endIndex is 12. All
        // three spans therefore include both quote marks, and LinkTextSpan receives the quoted
        // text.
        pattern.findAll(textToSpanStr).forEach { matchResult ->
            val startIndex = matchResult.range.start
            val endIndex = matchResult.range.endInclusive + 1
            val matchedText = matchResult.value

            if (startIndex < endIndex) {
                spannable.setSpan(
                    LinkTextSpan(clickHandler, matchedText, highlightColor, 1),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(getColor(R.color.light_blue)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        (binding.extras as AppCompatTextView).text = spannable
        (binding.extras as AppCompatTextView).movementMethod = LinkMovementMethod.getInstance()
        (binding.extras as AppCompatTextView).highlightColor = Color.TRANSPARENT

        (binding.primary as AppCompatButton).setOnClickListener(SplashClickListener(this, 0))
        (binding.target as AppCompatButton).setOnClickListener(SplashClickListener(this, 1))
    }

    /**
     * Assigned only in inflateRootView once every lookup succeeds. onCreate reads extras, primary
     * and target from it.
     */
    lateinit var binding: ApiClient
    override fun inflateRootView(): ConstraintLayout {
        val view = layoutInflater.inflate(2131492905, null, false)
        // The three image views and one text view are checked only for presence. The two buttons,
        // the check box, the layout and the other text view go into the binding.
        var missingId = 2131296394
        // Each missing required view leaves the block with its id in missingId.
        run lookup@{
            val firstButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@lookup
            missingId = 2131296395
            val secondButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@lookup
            missingId = 2131296415
            val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, missingId) ?: return@lookup
            missingId = 2131296439
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@lookup
            missingId = 2131296651
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@lookup
            missingId = 2131296652
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@lookup
            missingId = 2131296664
            ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@lookup
            missingId = 2131297074
            val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@lookup
            missingId = 2131297076
            ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@lookup
            val root = view as ConstraintLayout
            binding = ApiClient(root, firstButton, secondButton, checkBox, layout, textView, 5)
            return root
        }
        // Reached only when a lookup returns null; the message names the missing view by its
        // resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /** Static markers the Java listeners read before casting to this screen. */
        const val INIT_MARKER = 0
        const val defaultValue = 0
    }
}

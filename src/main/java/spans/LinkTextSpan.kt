package spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link in a text: shown in [color] without underline; a tap hands [text] to [handler]. */
class LinkTextSpan(
    private val handler: (String) -> Any?,
    private val text: String,
    private val color: Int,
    private val kind: Int,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        handler(text)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}

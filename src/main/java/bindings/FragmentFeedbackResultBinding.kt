package bindings

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of layout fragment_feedback_result (FeedbackResultFragment), as the compiled
 * binding stored it (app.telemetry.http.HttpExporter's 5-view constructor, an R8 merge of this
 * binding with library code): config = the button, context = the image, view = the first text
 * (id view), client = the second text (id client), in the layout's order.
 */
class FragmentFeedbackResultBinding(
    @JvmField val root: ConstraintLayout,
    button: AppCompatButton,
    image: AppCompatImageView,
    textView: AppCompatTextView,
    textView1: AppCompatTextView,
) {
    @JvmField
    val config: Any? = button

    @JvmField
    val context: Any? = image

    @JvmField
    val client: Any? = textView1

    @JvmField
    val view: Any? = textView
}

/*
 * A labelled icon button for the floating window. It inflates a CardView layout and fills the
 * icon, the text and an optional icon tint from XML attributes. The binding keeps the card, the
 * icon view and the text view, and the icon and text properties read and write the last two. Click
 * listeners go to the card, which also receives a ButtonTouchListener.
 */
package com.fennetix.elvilio.client.app.ui.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.fennetix.elvilio.client.app.R
import common.ButtonRowBinding
import floatingbutton.ButtonTouchListener

@SuppressLint("ClickableViewAccessibility")
class FloatingWindowButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs, DEFAULT_STYLE) {

    /**
     * The card is the root, the icon view is the second slot and the text view is the third.
     */
    val binding: ButtonRowBinding

    var animator: ValueAnimator? = null

    var icon: Drawable
        get() = (binding.second as ImageView).drawable
        set(value) {
            (binding.second as ImageView).setImageDrawable(value)
        }

    var text: CharSequence
        get() = (binding.third as TextView).text
        set(value) {
            (binding.third as TextView).text = value
        }

    /** Sets the icon, in the call form the toggle's label updater uses. */
    @JvmName("setIconDrawable")
    fun setIcon(drawable: Drawable) {
        // Renamed on the JVM because the icon property's setter already has the signature
        // setIcon(Drawable).
        icon = drawable
    }

    /** Sets the label, in the call form the toggle's label updater uses. */
    @JvmName("setTextString")
    fun setText(label: String) {
        text = label
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    init {
        // Inflated with attachToRoot false and then added by hand, so view is the card itself and
        // not this FrameLayout; the CardView cast below depends on that.
        val view: View = LayoutInflater.from(context).inflate(R.layout.floating_button_filled, this, false)
        addView(view)
        val iconView = view.findViewById<ImageView>(R.id.icon_view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.icon_view)))
        val textView = view.findViewById<TextView>(R.id.text_view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.text_view)))
        binding = ButtonRowBinding(view as CardView, iconView, textView, 10)

        // If fwb_text or fwb_icon is absent, the label stays empty and no image is set.
        context.theme.obtainStyledAttributes(attrs, R.styleable.FloatingWindowButton, 0, 0).run {
            textView.text = getString(R.styleable.FloatingWindowButton_fwb_text)
            iconView.setImageDrawable(getDrawable(R.styleable.FloatingWindowButton_fwb_icon))

            // The tint is applied only when the attribute is present; otherwise it is cleared, so
            // the drawable keeps its own colours.
            if (hasValue(R.styleable.FloatingWindowButton_fwb_icon_tint))
                iconView.imageTintList =
                    ColorStateList.valueOf(getColor(R.styleable.FloatingWindowButton_fwb_icon_tint, 0))
            else
                iconView.imageTintList = null
        }

        // Attached to the card, not to this FrameLayout.
        view.setOnTouchListener(ButtonTouchListener(this))
    }

    /**
     * Clicks are routed to the card, the same view that holds the touch listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        (binding.root as CardView).setOnClickListener(l)
    }
}

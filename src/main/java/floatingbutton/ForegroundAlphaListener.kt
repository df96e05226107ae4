/*
 * An animator update listener that turns each animated Int into the alpha of a black foreground
 * tint on the window button's CardView root; both kinds apply the value the same way.
 */
package floatingbutton

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import androidx.cardview.widget.CardView
import com.fennetix.elvilio.client.app.ui.widget.FloatingWindowButton

class ForegroundAlphaListener(
    private val button: FloatingWindowButton,
    private val kind: Int
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                setAlpha(animation.animatedValue as Int)
            }

            else -> {
                setAlpha(animation.animatedValue as Int)
            }
        }
    }

    private fun setAlpha(value: Int) {
        // The shift puts the value in the top byte with zero RGB, so 128 gives 0x80000000, a
        // half-transparent black.
        val newColor = value shl 24
        (button.binding.root as CardView).foregroundTintList = ColorStateList.valueOf(newColor)
    }
}

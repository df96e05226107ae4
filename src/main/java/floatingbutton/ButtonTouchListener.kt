package floatingbutton

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.fennetix.elvilio.client.app.ui.widget.FloatingWindowButton

/** Dims the menu button card while it is pressed; the click itself is left to the card. */
class ButtonTouchListener(private val button: FloatingWindowButton) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> animateTo(PRESSED_ALPHA)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateTo(0)
        }
        return false
    }

    private fun animateTo(alpha: Int) {
        val from = (button.animator?.animatedValue as? Int) ?: 0
        button.animator?.cancel()
        button.animator = ValueAnimator.ofInt(from, alpha).apply {
            duration = 100L
            addUpdateListener(ForegroundAlphaListener(button, 0))
            start()
        }
    }

    private companion object {
        const val PRESSED_ALPHA = 0x40
    }
}

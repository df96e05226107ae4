package app.keyguard

import android.animation.ValueAnimator
import android.view.View

/** Scales one PIN key with the animator's value; kind 0 is the shrink, kind 1 the bounce back. */
class PinKeyAnimator(private val view: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        view.scaleX = scale
        view.scaleY = scale
    }
}

package app.keyguard

import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/** Timing curve of the wrong-PIN key animation. */
object PinAnimations {
    @JvmField
    val interpolator: Interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
}

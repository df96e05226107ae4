package app.compat

import android.os.VibrationEffect

/** Vibration effects as VibrationController builds them. */
object VibrationCompat {
    /** A one-shot vibration of [ms] milliseconds at the default amplitude. */
    @JvmStatic
    fun oneShot(ms: Long): VibrationEffect = VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE)
}

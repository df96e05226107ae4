package app.surface

import android.view.View

/** Geometry of the remote-screen surface; its members are SurfaceHelperCompanion's. */
class SurfaceHelper {
    companion object
}

/**
 * The surface's offset in its window: the main screen's touch events come in window coordinates,
 * and this offset is taken off before they are scaled to the device screen.
 */
object SurfaceHelperCompanion {
    @JvmStatic
    fun getSurfaceX(view: View): Float {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location[0].toFloat()
    }

    @JvmStatic
    fun getSurfaceY(view: View): Float {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location[1].toFloat()
    }
}

package app.stream

import android.util.Size

/** Size of the requested screen stream. */
object StreamSize {
    /**
     * Scales [size] down, never up, so it fits inside [max] turned the same way as [size], keeping
     * its aspect ratio; both sides are rounded down to even numbers for the video encoder.
     */
    @JvmStatic
    fun fitInside(size: Size, max: Size): Size {
        val landscape = size.width > size.height
        val maxW = if (landscape == (max.width > max.height)) max.width else max.height
        val maxH = if (landscape == (max.width > max.height)) max.height else max.width
        val scale = minOf(1.0, maxW.toDouble() / size.width, maxH.toDouble() / size.height)
        val w = (size.width * scale).toInt() and 1.inv()
        val h = (size.height * scale).toInt() and 1.inv()
        return Size(w, h)
    }
}

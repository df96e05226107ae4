package app.elvilio

import android.util.Size
import app.stream.StreamSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The live screen's stream size: the device screen's safe area fitted into what the decoder takes. */
@RunWith(RobolectricTestRunner::class)
class ScreenSizeTest {
    /** The stream's size: the safe area fitted into 1080x1920, turned as the area is. */
    @Test
    fun safeAreaFitsInto1080By1920() {
        val max = Size(1080, 1920)
        // Larger: scaled down keeping the aspect, sides even.
        assertEquals(Size(1080, 1920), StreamSize.fitInside(Size(1440, 2560), max))
        assertEquals(Size(1080, 1800), StreamSize.fitInside(Size(1440, 2402), max))
        // Landscape fits into 1920x1080.
        assertEquals(Size(1920, 1080), StreamSize.fitInside(Size(2560, 1440), max))
        // Smaller is kept, not scaled up.
        assertEquals(Size(720, 1600), StreamSize.fitInside(Size(720, 1600), max))
    }
}

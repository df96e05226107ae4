/*
 * Collects the current session's screen sizes and applies each one to the surface view.
 */
package app.device

import android.view.SurfaceView
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment

suspend fun surfaceBindCoroutine(mainFragment: MainFragment, surfaceView: SurfaceView) {
    // With no session or no size flow, returns at once without collecting.
    mainFragment.device.device.session?.let {
        it.screenSizeFlow?.collect { screenSize ->
            mainFragment.updateSurfaceSize(surfaceView, screenSize)
        }
    }
}

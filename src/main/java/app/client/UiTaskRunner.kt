package app.client

import android.util.Size
import android.view.SurfaceView
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of the remote screen's size on the main screen: each size resizes the surface
 * (MainFragment.updateSurfaceSize). updateSurfaceLayout is its emit under the name the compiled
 * continuation frame (app/device/SizeFlowContinuation) calls; a null size changes nothing.
 */
class UiTaskRunner(private val fragment: MainFragment, private val surfaceView: SurfaceView) : FlowCollector<Size> {
    override suspend fun emit(value: Size) = updateSurfaceLayout(value)

    suspend fun updateSurfaceLayout(size: Size?) {
        if (size != null) {
            fragment.updateSurfaceSize(surfaceView, size)
        }
    }
}

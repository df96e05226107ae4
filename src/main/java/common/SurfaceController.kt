package common

import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The render target of the device stream: [target] holds the SurfaceView's surface while it
 * exists and null otherwise.
 */
class SurfaceController(surfaceView: SurfaceView, val scope: CoroutineScope) : SurfaceHolder.Callback {
    private val surfaceState = MutableStateFlow<Surface?>(null)

    val target: StateFlow<Surface?> = surfaceState

    init {
        val holder = surfaceView.holder
        if (holder.surface?.isValid == true) surfaceState.value = holder.surface
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceState.value = holder.surface
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceState.value = holder.surface
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceState.value = null
    }
}

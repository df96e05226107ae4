/*
 * Resizes the surface view from the session's screen sizes while the fragment's view is STARTED.
 */
package app.device

import android.view.SurfaceView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment

suspend fun mainFragmentStartCoroutine(mainFragment: MainFragment, surfaceView: SurfaceView) {
    // Below STARTED, collection stops; it begins again with a fresh block on the next start.
    mainFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
        surfaceBindCoroutine(mainFragment, surfaceView)
    }
}

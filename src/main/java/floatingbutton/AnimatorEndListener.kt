package floatingbutton

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton
import kotlinx.coroutines.launch

/** End of the snap to an edge (kind 0 left, 1 right): the position is saved and the hit rect updated. */
class AnimatorEndListener(
    private val button: FloatingButton,
    private val lifecycleOwner: LifecycleOwner,
    private val kind: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        lifecycleOwner.lifecycleScope.launch { SaveButtonPosition(button).save() }
        button.updateHitRect()
    }
}

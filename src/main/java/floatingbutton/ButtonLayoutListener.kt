package floatingbutton

import android.view.View
import com.fennetix.elvilio.client.app.ui.widget.FloatingButton

/** Keeps the button's hit rect in step with its frame after every layout. */
class ButtonLayoutListener(private val button: FloatingButton) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        button.updateHitRect()
    }
}

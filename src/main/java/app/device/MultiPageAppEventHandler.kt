package app.device

import android.view.MotionEvent
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment

/** The main screen's touch forwarding (FragmentEventHandler kind 1) as the activity's interceptor. */
fun MultiPageAppEventHandler(mainFragment: MainFragment): (MotionEvent) -> Boolean {
    val handler = FragmentEventHandler(mainFragment, 1)
    return { event -> handler.invoke(event) == true }
}

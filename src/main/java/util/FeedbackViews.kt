package util

import android.app.Activity
import java.lang.ref.WeakReference

/** The main activity's handle that the view model keeps for the feedback screens; weak, so it does not hold a destroyed activity. */
class FeedbackViews(activity: Activity) {
    val activity = WeakReference(activity)
}

package app.navigation

import android.app.Activity
import navigation.NavigationUtils

/** Returns to the app's main page (the main shell on top of its task, NavigationUtils.exitToStart). */
object MainPageNavigator {
    @JvmStatic
    fun join(activity: Activity) = NavigationUtils.exitToStart(activity)
}

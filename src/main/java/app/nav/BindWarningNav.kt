package app.nav

import androidx.fragment.app.FragmentActivity

/**
 * Leaves the bind-warning screen once the session and UI state are refreshed: the screen is
 * closed as by the back key, so the screen the refreshed state calls for comes forward.
 */
fun leaveBindWarning(activity: FragmentActivity) {
    activity.onBackPressedDispatcher.onBackPressed()
}

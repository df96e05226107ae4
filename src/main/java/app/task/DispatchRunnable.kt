package app.task

import com.fennetix.elvilio.client.app.ui.AppUpdateActivity

/** The update screen's UI step [mode] (AppUpdateViewRunnable: 1 shows the release found) under the name the update check calls. */
internal fun DispatchRunnable(activity: AppUpdateActivity, mode: Int): Runnable = AppUpdateViewRunnable(activity, mode)

package app.ui2

import com.fennetix.elvilio.client.app.ClientAppMainActivity

// The blocks the main screen's set-up (activityCreateCoroutine, lifecycleBlockCoroutine) launches,
// under the names it calls them.

/** Collects the scan state while the screen is started (StateObserverLauncher). */
suspend fun stateObserverLauncher(activity: ClientAppMainActivity) = StateObserverLauncher(activity).run()

/** Looks the attached USB devices up once a second, on the main dispatcher (monitorDevices). */
suspend fun mainDispatcherCoroutine(activity: ClientAppMainActivity) = monitorDevices(activity)

/** Refreshes the device session once the agreement is stored (awaitAgreement). */
suspend fun activityScopeCoroutine(activity: ClientAppMainActivity) = awaitAgreement(activity)

/** Applies the stored language while the screen is started (serviceStartCoroutine). */
suspend fun lifecycleOwnerBlockCoroutine(activity: ClientAppMainActivity) = serviceStartCoroutine(activity)

package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.fennetix.elvilio.client.app.ClientAppMainActivity

suspend fun lifecycleBlockCoroutine(activity: ClientAppMainActivity) {
    // The activity is passed both as the lifecycle owner and as the block's argument.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { monitorDevices(activity) }
}

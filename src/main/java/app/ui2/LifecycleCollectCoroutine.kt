package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.fennetix.elvilio.client.app.ClientAppMainActivity

suspend fun lifecycleCollectCoroutine(activity: ClientAppMainActivity) {
    // Takes the activity's lifecycle, not the activity itself as the block variant does.
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModelCollectCoroutine(activity)
    }
}

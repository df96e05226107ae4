package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import com.fennetix.elvilio.client.app.MainActivity

suspend fun repeatOnLifecycle(activity: MainActivity) {
    // Every call builds a new ActivityLaunchCoroutine, with null as second argument.
    @Suppress("UNCHECKED_CAST")
    activity.repeatOnLifecycle(Lifecycle.State.STARTED, ActivityLaunchCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
}

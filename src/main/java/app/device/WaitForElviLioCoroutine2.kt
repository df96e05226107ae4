package app.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment

@Suppress("UnusedReceiverParameter")
suspend fun WaitForElviLioFragment.waitForElviLioCoroutine2() {
    // Runs waitForElviLioCoroutine through the view's lifecycle owner, not the fragment's.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        WaitForElviLioCoroutine(this@waitForElviLioCoroutine2)
    }
}

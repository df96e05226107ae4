package app.device

import androidx.lifecycle.h
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment

@Suppress("UnusedReceiverParameter")
suspend fun WaitForElviLioFragment.waitForElviLioCoroutine2() {
    // Runs waitForElviLioCoroutine through the view's lifecycle owner, not the fragment's.
    viewLifecycleOwner.h {
        waitForElviLioCoroutine()
    }
}

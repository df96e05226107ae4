package app.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment

suspend fun MainFragmentStatusCoroutine(
    fragment: MainFragment
) {
    // Tied to the view lifecycle owner, not the fragment's own lifecycle.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ClipboardNotificationCleaner(fragment).clean()
    }
}

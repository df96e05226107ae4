package app.device

import com.fennetix.elvilio.client.app.ui.fragment.MainFragment

suspend fun mainFragmentStatusCoroutine(
    fragment: MainFragment
) {
    // Tied to the view lifecycle owner, not the fragment's own lifecycle.
    androidx.lifecycle.Y_2.h(fragment.viewLifecycleOwner) {
        ClipboardNotificationCleaner(fragment).clean()
    }
}

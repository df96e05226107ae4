package app.device

import android.view.View
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first

suspend fun MainFragment.floatingButtonVisibilityCoroutine() {
  // With no device config (no device current), the button keeps its visibility.
  if (floatingButton.deviceConfigOrNull == null) awaitCancellation()
  // Only the first emitted value is read; later changes do not update visibility.
  if (floatingButton.deviceConfig.floatButtonVisible.first()) {
    floatingButton.visibility = View.VISIBLE
  } else {
    floatingButton.visibility = View.GONE
  }

  // Holds until the enclosing scope is cancelled.
  awaitCancellation()
}

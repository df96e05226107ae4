/*
 * Refreshes the USB permission session, calls its uiWatcher when that permission object is
 * present, then leaves the bind warning screen.
 */
package app.device

import app.nav.leaveBindWarning
import com.fennetix.elvilio.client.app.ui.fragment.BindWarningFragment

suspend fun BindWarningFragment.bindWarningCoroutine() {
  appContainer.includeUsbPermission?.localRef?.refreshSession()
  appContainer.includeUsbPermission?.localRef?.uiWatcher()
  leaveBindWarning(requireActivity())
}

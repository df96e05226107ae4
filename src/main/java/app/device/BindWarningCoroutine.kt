package app.device

import androidx.navigation.fragment.findNavController
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.fragment.BindWarningFragment

suspend fun BindWarningFragment.bindWarningCoroutine() {
  appContainer.currentSession?.helper?.refreshSession()
  appContainer.currentSession?.helper?.collectUiState()
  // Navigation still happens when includeUsbPermission or localRef is null.
  findNavController().navigate(R.id.action_bind_warning_frag_to_bind_password_frag)
}

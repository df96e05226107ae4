package app.device

import com.fennetix.elvilio.client.app.ui.fragment.BindPasswordFragment

/**
 * Makes the same bindDevice call on the fragment as bindPasswordCoroutine.
 */
suspend fun bindPasswordResumeCoroutine(bindPasswordFragment: BindPasswordFragment) {
    bindPasswordFragment.bindDevice()
}

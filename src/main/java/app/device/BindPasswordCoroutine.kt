package app.device

import com.fennetix.elvilio.client.app.ui.fragment.BindPasswordFragment

/**
 * Runs the fragment's bindDevice call as a suspending coroutine body.
 */
suspend fun bindPasswordCoroutine(bindPasswordFragment: BindPasswordFragment) {
    bindPasswordFragment.bindDevice()
}

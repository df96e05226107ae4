package dialog

import com.fennetix.elvilio.client.app.ui.fragment.BindPasswordFragment

/**
 * The PIN to authenticate the disk with once the device has taken a new activation PIN
 * (BindPasswordFragment.bindDevice); null stops the bind.
 *
 * Stand-in: the original session step is not in the tree. The only PIN in play is the one the
 * screen just set, so that one (the screen's input) is handed back.
 */
suspend fun awaitSession(fragment: BindPasswordFragment): String? =
    fragment.editMain.text?.toString()

package app.usb

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The owner DispatchLambda kind 9 saves a chosen audio output for: `manager.scope.context` is the
 * store the choice is written to. Nothing in the tree implements it or collects with kind 9;
 * only the members called are here.
 */
interface PopupPresenter {
    val manager: Manager

    interface Manager {
        val scope: Scope
    }

    interface Scope {
        val context: DataStore<Preferences>
    }
}

package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import store.PreferenceDataStore

/**
 * The app-wide settings store (see [SettingsStore]) under the name some callers use:
 * `getInstance().client` is the store, `client.events()` its data flow, whose `b(collector)`
 * collects it.
 */
class ServiceRegistry private constructor() {
    val client: Client
        get() = Client(SettingsStore.dataStore)

    /** The settings store as this registry's client. */
    class Client(@JvmField val store: PreferenceDataStore) {
        fun events(): Events = Events(store.data)
    }

    /** The store's data flow; [b] collects it. */
    class Events(@JvmField val flow: Flow<Preferences>) {
        suspend fun b(collector: FlowCollector<Any?>) = flow.collect(collector)
    }

    companion object {
        private val INSTANCE = ServiceRegistry()

        @JvmStatic
        fun getInstance(): ServiceRegistry = INSTANCE
    }
}

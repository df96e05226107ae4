package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.util.concurrent.ConcurrentHashMap

/**
 * The per-device DataStores of app.usb.DeviceConfig, keyed by serial number. DataStore allows one
 * instance per file, so every config of one serial shares the registered store.
 */
object DataStoreRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val stores = ConcurrentHashMap<String, DataStore<Preferences>>()
}

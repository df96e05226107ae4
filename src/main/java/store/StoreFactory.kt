package store

import java.io.File

/** Builds a preferences store over the file that [produceFile] names (the factory DeviceConfig's stores use too). */
object StoreFactory {
    @JvmStatic
    fun create(produceFile: () -> File): PreferenceDataStore = PreferenceDataStore(c0.e_2.a(produceFile))
}

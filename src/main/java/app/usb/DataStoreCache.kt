package app.usb

/** The registry of per-device DataStores (unnamed.DataStoreRegistry) under the name RemoveDeviceData uses. */
object DataStoreCache {
    /** The registered stores, keyed by serial number (as DeviceConfig registers them). */
    val cache get() = unnamed.DataStoreRegistry.stores
}

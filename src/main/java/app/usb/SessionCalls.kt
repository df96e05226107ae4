package app.usb

import android.content.Context
import app.usb3.UsbDeviceManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * UsbPermissionManager (HostInfo) as the Kotlin callers use it: its Java "suspend" methods take the
 * continuation as their last parameter, so they are called here as the suspend functions they are,
 * and the device manager is also read under the names `manager` and `usbManager`.
 */
val UsbPermissionManager.manager: UsbDeviceManager get() = device

val UsbPermissionManager.usbManager: UsbDeviceManager get() = device

/** Asks the user for USB permission; true once granted. */
suspend fun UsbPermissionManager.requestPermission(context: Context): Boolean =
    suspendCoroutineUninterceptedOrReturn { c -> V5.a.toReal(requestPermission(context, SessionResume.Lambda(c))) }

/** Opens the mass-storage link of the device (U-disk mode). */
suspend fun UsbPermissionManager.awaitDeviceSetup(context: Context) {
    suspendCoroutineUninterceptedOrReturn<Any?> { c -> V5.a.toReal(awaitDeviceSetup(context, SessionResume(c))) }
}

/** Starts the OS-mode session of the device. */
suspend fun UsbPermissionManager.awaitDeviceInit(context: Context) {
    suspendCoroutineUninterceptedOrReturn<Any?> { c -> V5.a.toReal(awaitDeviceInit(context, SessionResume(c))) }
}

/** The entry of the device list under the name ClientViewModel gives it. */
typealias DeviceConfigEntry = DeviceConfig

/** UsbDeviceManager's static logUdiskOnlyMode, called on an instance (PrepareAuthFlow). */
fun UsbDeviceManager.logUdiskOnlyMode() = UsbDeviceManager.logUdiskOnlyMode()

/** A device store's data flow under the name UiStateUpdater reads. */
fun androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>.getDeviceFlow() = data

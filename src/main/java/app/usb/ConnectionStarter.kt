/*
 * Calls the manager's invokeDeviceStateAsync and suspends until that call returns.
 */
package app.usb

class ConnectionStarter(private val manager: DeviceManager) {
    suspend fun start() {
        manager.invokeDeviceStateAsync()
    }
}

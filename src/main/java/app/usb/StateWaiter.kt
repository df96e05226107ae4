/*
 * Passes each value of the repository's selectedDeviceFlow, in order, to handleSelectedDevice.
 */
package app.usb

class StateWaiter(private val repo: ConfigRepository) {
    suspend fun await() {
        repo.selectedDeviceFlow.collect { repo.handleSelectedDevice(it) }
    }
}

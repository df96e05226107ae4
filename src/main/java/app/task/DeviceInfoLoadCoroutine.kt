/*
 * Stores the device at the repository's selectedIndex in the activity, then suspends while
 * collecting that device's info flow into A7.B_2(3, this).
 */
package app.task

import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.ui.DeviceInfoActivity

suspend fun DeviceInfoActivity.loadDeviceInfo() {
    val repository = (application as ClientApplication).deviceRepository
    val deviceList = A7.W_2.k(repository.devices)
    device = deviceList[(application as ClientApplication).deviceRepository.selectedIndex]

    val flow = device!!.info.observe()
    flow.collect(A7.B_2(3, this))
}

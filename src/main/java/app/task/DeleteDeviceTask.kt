/*
 * Hands the device id straight to DeleteDeviceActivity.shutdownDevice, adding nothing else.
 */
package app.task

import com.fennetix.elvilio.client.app.ui.DeleteDeviceActivity

public suspend fun deleteDeviceTask(activity: DeleteDeviceActivity, deviceId: String) {
    DeleteDeviceActivity.shutdownDevice(activity, deviceId)
}

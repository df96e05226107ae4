/*
 * Deletes a device in three steps, pausing 100 ms between them. It first removes the device from
 * the activity's client component. It then clears the stored serial value, but only when one is
 * stored. Finally it shuts the device down on the IO dispatcher.
 */
package app.task

import app.elvilio.SerialStorage
import com.fennetix.elvilio.client.app.ui.DeleteDeviceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

public suspend fun deviceDeletionTask(activity: DeleteDeviceActivity, deviceId: String) {
    val data = activity.clientComponent
    data.removeDevice(deviceId)
    
    delay(100)
    
    if (SerialStorage.checkSerial(activity.application, deviceId)) {
        SerialStorage.resetStoredValue(activity.application, deviceId)
    }
    
    delay(100)
    withContext(Dispatchers.IO) {
        DeleteDeviceActivity.shutdownDevice(activity, deviceId)
    }
}

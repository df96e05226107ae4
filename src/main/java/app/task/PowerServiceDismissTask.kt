/*
 * Handles a missing or unsupported session by waiting one second and dismissing the popup.
 * Otherwise it waits for device initialisation when no USB session exists yet. It then takes the
 * power service from the binder polled from the session and invokes its first command. It returns
 * quietly when no session or binder is available.
 */
package app.task

import android.app.Activity
import android.widget.PopupWindow
import app.usb.ClientViewModel
import app.usb.awaitDeviceInit
import com.fennetix.elvilio.power.IPowerService
import power.proxy.PowerServiceProxy
import kotlinx.coroutines.delay
import u3.ServiceBinder2

public suspend fun powerServiceDismissTask(controller: ClientViewModel, activity: Activity, popup: PopupWindow) {
    val currentSession = controller.currentSession
    if (currentSession == null || !currentSession.isSupportedDevice()) {
        delay(1000)
        popup.dismiss()
        return
    }
    
    if (controller.currentSession?.device?.usbSession == null) {
        controller.currentSession?.awaitDeviceInit(activity)
    }
    
    val session = controller.currentSession?.device?.usbSession ?: return
    val binder = session.pollCommand() ?: return
    // Both casts throw ClassCastException if the binder or service is of another type.
    val powerService = (binder as ServiceBinder2).getService("power") as IPowerService
    (powerService as PowerServiceProxy).invokeFirstCommand()
}

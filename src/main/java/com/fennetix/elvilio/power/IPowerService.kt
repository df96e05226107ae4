package com.fennetix.elvilio.power

import app.elvilio.NativeHandle
import app.remote.RemoteInterface

/**
 * The device's power service (com.fennetix.elvilio.power.IPowerService): two commands without
 * arguments, codes 1 and 2 (PowerServiceDismissTask sends the first, PowerPopupDismissTask and
 * lookupPowerService the second).
 */
interface IPowerService : RemoteInterface, NativeHandle {
    suspend fun invokeFirstCommand()

    suspend fun invokeSecondCommand()
}

package app.elvilio

import android.util.Log
import app.usb3.ElviLioSession
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The session's shared folder (mediaController, the SharedFolderProvider2 its constructor builds)
 * goes to the device: its "sharedFolderService" (ISharedFolderService, SharedFolderProxy2) takes the
 * provider with code 1, and the device then calls it. The service's name is not in the code; it is
 * named as the device's other phone-service ends are ("clipboardService", "gnssService").
 */
fun ElviLioSession.startSharedFolder() {
    val holder = dispatcher!!
    val provider = mediaController
    scope.launch {
        try {
            val service = holder.getServiceManager().getService("sharedFolderService") as SharedFolderService
            service.onTransact(1, arrayOf<Any?>(provider))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("SharedFolder", "device has no shared folder service", e)
        }
    }
}

/**
 * The ADB bridge (reader, which close() shuts): loopback port 55555 relayed to the device's
 * "adbProxy". A port already taken (another session's bridge) leaves the session without one.
 */
fun ElviLioSession.startAdbBridge() {
    reader = try {
        AdbProxy(dispatcher!!.asSuspendFetcher(), scope)
    } catch (e: IOException) {
        Log.w("AdbProxy", "adb bridge port not available", e)
        null
    }
}

/*
 * Connects the GNSS service to the device's gnssService and runs the 10-second fused-provider
 * timeout. connectGnss looks up the remote service and sends the local service object as a one-way
 * call with code 1, logging any failure instead of throwing it. gnssTimeout waits, then runs the
 * timeout step on the main thread.
 */
package app.elvilio

import app.common.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun connectGnss(service: GnssService2) {
    try {
        val binder = service.binderClient.getServiceManager().getService(
            "gnssService"
        ) as IGnssService
        // The cast exposes the proxy's handle and dispatcher for a raw one-way send.
        val binderClient = binder as GnssServiceProxy
        (binderClient.dispatcher as BinderDispatcher).sendOneWay(
            binderClient.handle,
            1,
            arrayOf<Any?>(service)
        )
    } catch (e: Exception) {
        Logger2.error(
            GnssService2.logger,
            "Failed to connect to plugOS gnss service",
            e,
            6
        )
    }
}

private suspend fun startGnssIfPermitted(service: GnssService2) {
    GnssService2.startIfPermitted(service)
}

private suspend fun gnssTimeout(service: GnssService2) {
    delay(10000L)
    withContext(Dispatchers.Main, LocationTimeoutTask(service, null, 2))
}

/** Registers [this] GeoCtrl with the device's gnssService (see connectGnss). */
internal suspend fun GnssService2.connectToPlugOs() = connectGnss(this)

/** The 10 s fused-provider timeout (LocationTimeoutTask phase 2), as startIfPermitted launches it. */
internal suspend fun GnssService2.fusedTimeout() = gnssTimeout(this)

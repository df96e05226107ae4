package app.elvilio

import android.location.Location

/**
 * Logs [location] and forwards it as [GeoData] to the plugOS `gnssService`.
 * Any failure is logged together with [tag] and not rethrown.
 */
internal suspend fun GnssService2.reportLocationUpdate(tag: String, location: Location) {
    try {
        GnssService2.logger.debug("$tag Location Updated: Lat=${location.latitude}, Lng=${location.longitude}, Acc=${location.accuracy}")
        val sm = binderClient.getServiceManager()
        // The cast throws if the registered service is not a GnssService; the catch below handles
        // that like any other failure.
        val peerService = sm.getService("gnssService") as GnssServiceStub
        peerService.onGeoData(
            GeoData(
                location.latitude,
                location.longitude,
                location.altitude,
                location.speed,
                location.bearing,
                location.accuracy,
                location.time
            )
        )
    } catch (e: Exception) {
        // Swallowed, so a failed lookup or send never reaches the caller.
        GnssService2.logger.error("Failed to send geo data to plugOS gnss service from $tag", e)
    }
}

package app.elvilio

import android.location.Location

/**
 * Logs [location] and forwards it as [GeoData] to the plugOS `gnssService`.
 * Any failure is logged together with [tag] and not rethrown.
 */
internal suspend fun GnssService2.reportLocationUpdate(tag: String, location: Location) {
    try {
        GnssService2.log.debug("$tag Location Updated: Lat=${location.latitude}, Lng=${location.longitude}, Acc=${location.accuracy}")
        val sm = binderClient.getServiceManager()
        // The cast throws if the registered service is not a GnssService; the catch below handles
        // that like any other failure.
        val peerService = sm.getService("gnssService") as GnssService
        peerService.onGeoData(
            GeoData(
                lat = location.latitude,
                lng = location.longitude,
                alt = location.altitude,
                speed = location.speed,
                bearing = location.bearing,
                accuracy = location.accuracy,
                time = location.time
            )
        )
    } catch (e: Exception) {
        // Swallowed, so a failed lookup or send never reaches the caller.
        GnssService2.log.error("Failed to send geo data to plugOS gnss service from $tag", e)
    }
}

package app.elvilio

import android.location.Location
import kotlinx.coroutines.CoroutineScope

/** The link to the device's services as GnssService2 takes it. */
typealias BinderClient = ServiceManagerHolder

/** com.fennetix.elvilio.gnss.IGnssService and its proxy, under the names the GNSS code uses. */
typealias IGnssService = GnssService

typealias GnssServiceProxy = GnssServiceStub

val GnssServiceStub.dispatcher: BinderDispatcher get() = dispatcherRef

val GnssServiceStub.handle: SharedHandle get() = remoteRef

val GnssService2.binderClient: BinderClient get() = binderClientRef

/** Method 2 of the device's gnssService: one position fix. */
suspend fun GnssService.onGeoData(data: GeoData) {
    (this as GnssServiceStub).dispatchCall(2, arrayOf(data))
}

/** A fix as reportLocationUpdate builds it, with named arguments; the provider is "android_gps". */
fun GeoData(
    lat: Double, lng: Double, alt: Double, speed: Float, bearing: Float, accuracy: Float, time: Long,
    provider: String = "android_gps"
): GeoData = GeoData(255, lat, lng, alt, speed, bearing, accuracy, time, provider)

/** LocationTimeoutTask [phase] as a coroutine block (2: fused-provider timeout, else stop all updates). */
fun LocationTimeoutTask(service: GnssService2, unused: Nothing?, phase: Int): suspend CoroutineScope.() -> Unit = {
    LocationTimeoutTask(service, null as app.coroutines.Continuation?, phase).invokeSuspend(Unit)
}

/** One-way call of [method] on the remote object behind [handle]. */
fun BinderDispatcherBase.sendOneWay(handle: SharedHandle, method: Int, params: Array<out Any?>) =
    (this as BinderDispatcher).sendOneway(handle.getHandleId(), method, params)

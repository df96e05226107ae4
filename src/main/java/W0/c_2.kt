package W0

/**
 * The app's logger ([app.common.BaseLogger]) under the name some callers use; its static `z` is
 * the error-log helper.
 */
open class c_2(tag: String) : app.common.BaseLogger(tag) {
    /**
     * The OpenTelemetry resource-builder role of the same compiled name (OpenTelemetryRumInitializer
     * builds `W0.c_2(4)`): i = its attributes builder (Q7.A_2), j = the schema URL, M = put.
     */
    constructor(kind: Int) : this("ResourceBuilder") {
        i = Q7.A_2(3, false)
    }

    @JvmField
    var i: Any? = null

    @JvmField
    var j: Any? = null

    fun M(key: j4.f_2, value: Any?) {
        (i as Q7.A_2).b(key, value)
    }

    /**
     * Play services RemoteCall role of the same compiled name (app.request.ListenerRegistrationCall
     * runs a registration's register call through it). The registering body is not in the tree,
     * so it does nothing.
     */
    fun accept(client: Any?, source: Any?) {
    }
}

// kotlinx.coroutines.channels.ProducerCoroutine (the producer scope of channelFlow; internal in
// kotlinx-coroutines) under the name the code calls: k = its channel (k.a(value) = send).
package z7

import kotlinx.coroutines.channels.SendChannel

open class r_2(@JvmField val k: SendChannel<Any?>) {
    /** invokeOnClose */
    fun i0(handler: (Throwable?) -> Unit) {
        k.invokeOnClose(handler)
    }
}

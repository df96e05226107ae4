/*
 * Runs one device request chosen by variant against an ApiClient. Variant 0 checks converters,
 * variants 2 and 3 send empty byte payloads, and the rest go through retrying.
 */
package app.elvilio

import app.transport.ApiClient
import app.util.retrying
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Suspend task run against the device; [variant] selects the request. */
class ProbeTask(private val device: ApiClient, private val variant: Int) {
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        when (variant) {
            0 -> {
                // Variants 0, 2 and 3 build the same options and differ only in the third
                // argument: 16, 10 or 3.
                val options = RequestOptions(false, false, 16, null)
                coroutineScope { device.checkConverters(this, options) }
            }
            // Variant 1 and the default branch both pass a count of 3 to retrying and differ only
            // in the DeviceCallTask variant, 0 or 1.
            1 -> retrying(DeviceCallTask(device, 0), 3)
            2 -> device.sendBytes(RequestOptions(false, false, 10, null), ByteArray(0))
            3 -> device.sendBytes(RequestOptions(false, false, 3, null), ByteArray(0))
            else -> retrying(DeviceCallTask(device, 1), 3)
        }
}

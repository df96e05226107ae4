// kotlinx.coroutines.channels.Channel.Factory under the name the code calls: b =
// CHANNEL_DEFAULT_CAPACITY (internal in the library; the same system property and default of 64).
package z7

object h_2 {
    @JvmField
    val b: Int = (System.getProperty("kotlinx.coroutines.channels.defaultBuffer")?.toIntOrNull() ?: 64).coerceAtLeast(1)
}

// kotlin.text hexToByteArray (the key text as hex digit pairs) as the extension the code imports (d).
package u7

@OptIn(ExperimentalStdlibApi::class)
fun String.d(): ByteArray = hexToByteArray()

package codec

/** Turns a recovery key as typed or scanned (hex text) into its bytes. */
object InputEncoder {
    /** Spaces and dashes are ignored; anything else that is not a hex digit pair throws. */
    @JvmStatic
    fun encode(text: String): ByteArray {
        val hex = text.filterNot { it == ' ' || it == '-' || it == '\n' }
        require(hex.isNotEmpty() && hex.length % 2 == 0) { "invalid key length" }
        return ByteArray(hex.length / 2) { i ->
            val hi = Character.digit(hex[2 * i], 16)
            val lo = Character.digit(hex[2 * i + 1], 16)
            require(hi >= 0 && lo >= 0) { "invalid key character" }
            ((hi shl 4) or lo).toByte()
        }
    }
}

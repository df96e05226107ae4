package app.elvilio

/**
 * The methods of com.fennetix.elvilio.sharedfolder.IFuseFile as suspend functions; IFuseFile.java
 * re-declares them in compiled form. Codes: 1 open, 2 read, 3 write, 4 flush, 5 getSize,
 * 6 truncate.
 */
interface FuseFileCalls {
    suspend fun open(): Long

    suspend fun read(offset: Long, count: Int): ByteArray

    suspend fun write(offset: Long, data: ByteArray): Int

    suspend fun flush()

    suspend fun getSize(): Long

    suspend fun truncate(size: Int): Int
}

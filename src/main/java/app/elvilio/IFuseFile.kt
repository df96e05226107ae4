package app.elvilio

import app.vbinder.VBinderInterface
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = BinderSerializer::class)
interface IFuseFile : VBinderInterface {
    suspend fun flush()

    suspend fun getSize(): Long

    suspend fun open(): Long

    /**
     * read takes a long byte offset and an int count, and the bytes arrive through the
     * continuation.
     */
    suspend fun read(offset: Long, count: Int): ByteArray

    suspend fun truncate(offset: Int): Int

    suspend fun write(offset: Long, data: ByteArray): Int

    companion object {
        init {
            // Reading the map initializes ClassRegistry before anything is registered.
            val typeMap = ClassRegistry.typeMap
            ClassRegistry.register("com.fennetix.elvilio.sharedfolder.IFuseFile", IFuseFile::class)
            ClassRegistry.register("com.fennetix.elvilio.sharedfolder.IFuseFile\$Proxy", FuseFileProxy::class)
        }

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<IFuseFile> = ExceptionSerializerFactory.INSTANCE.serializer() as KSerializer<IFuseFile>
    }
}

package app.elvilio

import app.vbinder.VBinderInterface
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The phone's shared folder as the device sees it: one DocumentsContract operation per wire code,
 * 1 roots, 2 stat, 3 list, 4 open, 5 create, 6 delete, 7 rename, 8 move, 9 copy. Paths are
 * "/"-prefixed and relative to the granted tree.
 */
@Serializable(with = BinderSerializer::class)
interface ISharedFolderProvider : VBinderInterface {
    suspend fun listRoots(): RootMetadata?

    suspend fun getAttributes(path: String): DocumentMetadata?

    suspend fun readDir(path: String, sortOrder: String?): List<DocumentMetadata>?

    suspend fun writeFile(path: String, mode: String): IFuseFile

    suspend fun createFile(parentPath: String, mimeType: String, displayName: String): String

    suspend fun removeEntry(path: String)

    suspend fun renameEntry(path: String, displayName: String): String?

    suspend fun moveEntry(sourcePath: String, sourceParentPath: String, targetParentPath: String): String

    suspend fun copyEntry(sourcePath: String, targetParentPath: String): String

    companion object {
        init {
            // Reading the map initializes ClassRegistry before anything is registered.
            val typeMap = ClassRegistry.typeMap
            ClassRegistry.register("com.fennetix.elvilio.sharedfolder.ISharedFolderProvider", ISharedFolderProvider::class)
            ClassRegistry.register("com.fennetix.elvilio.sharedfolder.ISharedFolderProvider\$Proxy", SharedFolderProxy::class)
            // Touching each companion forces its class to initialize, so these types register before
            // this interface is used.
            RootMetadata.Companion.javaClass
            DocumentMetadata.Companion.javaClass
            DocumentsMetadata.Companion.javaClass
            // IFuseFile is included so its registration also runs here, not only when that interface
            // first initializes.
            IFuseFile.Companion.javaClass
        }

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<ISharedFolderProvider> = ByteSerializerProvider.INSTANCE.serializer() as KSerializer<ISharedFolderProvider>

        /** Routes an incoming transaction code to the matching method of target. */
        @Suppress("UNCHECKED_CAST")
        suspend fun dispatch(target: ISharedFolderProvider, code: Int, args: Array<Any?>): Any? = when (code) {
            1 -> target.listRoots()
            2 -> target.getAttributes(args[0] as String)
            3 -> target.readDir(args[0] as String, args[1] as String?)
            4 -> target.writeFile(args[0] as String, args[1] as String)
            5 -> target.createFile(args[0] as String, args[1] as String, args[2] as String)
            6 -> target.removeEntry(args[0] as String)
            7 -> target.renameEntry(args[0] as String, args[1] as String)
            8 -> target.moveEntry(args[0] as String, args[1] as String, args[2] as String)
            9 -> target.copyEntry(args[0] as String, args[1] as String)
            else -> throw IllegalArgumentException("Unknown method")
        }
    }
}

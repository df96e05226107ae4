package app.elvilio

/**
 * The methods of com.fennetix.elvilio.sharedfolder.ISharedFolderProvider as suspend functions;
 * ISharedFolderProvider.java re-declares them in compiled form.
 */
interface SharedFolderCalls {
    suspend fun createFile(path: String, displayName: String): String?

    suspend fun getAttributes(path: String): DocumentMetadata?

    suspend fun listRoots(): RootMetadata?

    suspend fun makeDirectory(path: String, displayName: String): String

    suspend fun moveEntry(fromRoot: String, toRoot: String, path: String): String

    suspend fun readDir(path: String, documentId: String): DocumentsMetadata?

    suspend fun removeEntry(path: String)

    suspend fun renameEntry(fromRoot: String, toRoot: String, path: String): Any?

    suspend fun writeFile(path: String, documentId: String): IFuseFile

    /** The proxy's name for renameEntry. */
    suspend fun copyEntry(fromRoot: String, toRoot: String, path: String): String = renameEntry(fromRoot, toRoot, path) as String
}

package app.elvilio

/**
 * Client side of ISharedFolderProvider. Each method sends a fixed transaction code that must match
 * what the receiving stub dispatches.
 */
class SharedFolderProxy(
    val dispatcher: BinderDispatcher,
    val remote: SharedHandle,
) : ISharedFolderProvider, NativeHandle {
    override fun descriptor() = "com.fennetix.elvilio.sharedfolder.ISharedFolderProvider"

    override fun nativeHandle(): Long = remote.getHandleId()

    override fun close() {
        remote.close()
    }

    // Releases the remote handle if the proxy is collected without being closed.
    fun finalize() {
        remote.close()
    }

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        ISharedFolderProvider.dispatch(this, code, args)

    /**
     * Codes: 1 roots, 2 attributes, 3 readDir, 4 writeFile (open), 5 create, 6 remove, 7 rename,
     * 8 move, 9 copy.
     */
    override suspend fun listRoots(): RootMetadata? =
        dispatcher.invokeHandle(remote, 1, arrayOf()) as RootMetadata?

    override suspend fun removeEntry(path: String) {
        dispatcher.invokeHandle(remote, 6, arrayOf(path))
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun readDir(path: String, sortOrder: String?): List<DocumentMetadata>? =
        dispatcher.invokeHandle(remote, 3, arrayOf(path, sortOrder)) as List<DocumentMetadata>?

    override suspend fun getAttributes(path: String): DocumentMetadata? =
        dispatcher.invokeHandle(remote, 2, arrayOf(path)) as DocumentMetadata?

    override suspend fun writeFile(path: String, mode: String): IFuseFile =
        dispatcher.invokeHandle(remote, 4, arrayOf(path, mode)) as IFuseFile

    /**
     * Only renameEntry accepts a null reply. createFile, moveEntry and copyEntry cast to
     * non-null String and throw on null.
     */
    override suspend fun renameEntry(path: String, displayName: String): String? =
        dispatcher.invokeHandle(remote, 7, arrayOf(path, displayName)) as String?

    override suspend fun copyEntry(sourcePath: String, targetParentPath: String): String =
        dispatcher.invokeHandle(remote, 9, arrayOf(sourcePath, targetParentPath)) as String

    override suspend fun moveEntry(sourcePath: String, sourceParentPath: String, targetParentPath: String): String =
        dispatcher.invokeHandle(remote, 8, arrayOf(sourcePath, sourceParentPath, targetParentPath)) as String

    override suspend fun createFile(parentPath: String, mimeType: String, displayName: String): String =
        dispatcher.invokeHandle(remote, 5, arrayOf(parentPath, mimeType, displayName)) as String
}

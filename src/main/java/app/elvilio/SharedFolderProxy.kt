/*
 * Forwards shared-folder operations to a remote provider through BinderDispatcher.invokeHandle on
 * one shared handle, tagging each with a code: 1 listRoots, 2 getAttributes, 3 readDir, 4
 * writeFile, 5 copyEntry and renameEntry, 6 removeEntry, 7 createFile, 8 moveEntry, 9
 * makeDirectory. Results are cast to the declared return type, and exceptions from invokeHandle
 * propagate without unwrapping. Incoming transactions go through SharedFolderStub.dispatch.
 */
package app.elvilio

import sharedfolder.SharedFolderStub

class SharedFolderProxy(
    val dispatcher: Dispatcher,
    val remote: SharedHandle,
) : ISharedFolderProvider, RemoteProxy {
    override fun getDescriptor() = "com.fennetix.elvilio.sharedfolder.ISharedFolderProvider"

    /**
     * Exposes the id of the same handle that every call is sent on.
     */
    override val nativeHandle: Long
        get() = remote.handleId

    override fun close() {
        remote.close()
    }

    // Releases the remote handle if the proxy is collected without being closed.
    fun finalize() {
        // Runs after close as well, so an explicitly closed proxy closes its handle a second time
        // when it is collected.
        remote.close()
    }

    override fun onTransact(code: Int, args: Array<Any?>, context: CallContext): Any? =
        SharedFolderStub.dispatch(this, code, args, context)

    /**
     * The nullable cast lets a null result through, while non-null return types such as
     * makeDirectory's throw if the remote end returns null.
     */
    override suspend fun listRoots(): RootMetadata? =
        (dispatcher as BinderDispatcher).invokeHandle(remote, 1) as RootMetadata?

    override suspend fun removeEntry(path: String) {
        (dispatcher as BinderDispatcher).invokeHandle(remote, 6, path)
    }

    override suspend fun readDir(path: String, documentId: String): DirectoryListing? =
        (dispatcher as BinderDispatcher).invokeHandle(remote, 3, path, documentId) as DirectoryListing?

    override suspend fun getAttributes(path: String): FuseFileInfo? =
        (dispatcher as BinderDispatcher).invokeHandle(remote, 2, path) as FuseFileInfo?

    override suspend fun writeFile(path: String, documentId: String): IFuseFile =
        (dispatcher as BinderDispatcher).invokeHandle(remote, 4, path, documentId) as IFuseFile

    override suspend fun createFile(path: String, displayName: String): String? =
        (dispatcher as BinderDispatcher).invokeHandle(remote, 7, path, displayName) as String?

    override suspend fun makeDirectory(path: String, displayName: String): String =
        (dispatcher as BinderDispatcher).invokeHandle(remote, 9, path, displayName) as String

    /**
     * Arguments travel positionally after code 8, so swapping parameters changes which value the
     * remote end gets in each position.
     */
    override suspend fun moveEntry(sourceDocId: String, targetDocId: String, fileHandle: String): String =
        (dispatcher as BinderDispatcher).invokeHandle(remote, 8, sourceDocId, targetDocId, fileHandle) as String

    /**
     * renameEntry calls this, so both send code 5 with the same three strings.
     */
    override suspend fun copyEntry(sourcePath: String, targetPath: String, descriptorId: String): String =
        (dispatcher as BinderDispatcher).invokeHandle(remote, 5, sourcePath, targetPath, descriptorId) as String

    /** The interface's name for code 5 (copyEntry). */
    override suspend fun renameEntry(fromRoot: String, toRoot: String, path: String): Any? =
        copyEntry(fromRoot, toRoot, path)

    /**
     * The suspend function SuspendLoadContinuation re-enters; its body is not in the code and
     * nothing calls it, so it throws.
     */
    suspend fun suspendAndLoad(first: Any?, second: Any?, third: Any?): Any? =
        throw UnsupportedOperationException("SharedFolderProxy.suspendAndLoad: not in the code")

    /**
     * The suspend function SharedFolderContinuation re-enters; its body is not in the code and
     * nothing calls it, so it throws.
     */
    suspend fun transfer(first: Any?, second: Any?, third: Any?): Any? =
        throw UnsupportedOperationException("SharedFolderProxy.transfer: not in the code")
}

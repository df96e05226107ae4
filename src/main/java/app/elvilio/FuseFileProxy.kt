package app.elvilio

class FuseFileProxy(
    private val dispatcher: BinderDispatcher,
    private val remote: SharedHandle
) : IFuseFile, NativeHandle {

    override fun descriptor(): String = "com.fennetix.elvilio.sharedfolder.IFuseFile"

    // Each call is forwarded to the remote handle under its transaction code.
    override suspend fun open(): Long {
        // The result is cast to the declared return type, so a reply of another type throws
        // ClassCastException here.
        return dispatcher.invokeHandle(remote, 1, emptyArray()) as Long
    }

    override suspend fun read(offset: Long, count: Int): ByteArray {
        return dispatcher.invokeHandle(remote, 2, arrayOf(offset, count)) as ByteArray
    }

    override suspend fun write(offset: Long, data: ByteArray): Int {
        return dispatcher.invokeHandle(remote, 3, arrayOf(offset, data)) as Int
    }

    override suspend fun flush() {
        dispatcher.invokeHandle(remote, 4, emptyArray())
    }

    override suspend fun getSize(): Long {
        return dispatcher.invokeHandle(remote, 5, emptyArray()) as Long
    }

    override suspend fun truncate(size: Int): Int {
        return dispatcher.invokeHandle(remote, 6, arrayOf(size)) as Int
    }

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? {
        // Incoming transactions are handed off together with this proxy.
        return FuseFileStub.dispatch(this, code, args)
    }

    override fun nativeHandle(): Long {
        // Reports the remote handle's id; this proxy has no id of its own.
        return remote.getHandleId()
    }

    override fun close() {
        remote.close()
    }

    /**
     * Finalization also closes the remote handle, so it is closed even when close was never
     * called.
     */
    protected fun finalize() {
        remote.close()
    }
}

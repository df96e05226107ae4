/*
 * Proxies a remote file handle on the client side. Each FuseFile operation goes through the
 * dispatcher with a fixed transaction code, from 1 for open to 6 for truncate. The reply is cast
 * to the expected type. Incoming transactions on this object are handed to FuseFileStub. The proxy
 * owns the remote handle and closes it on close and on finalization.
 */
package app.elvilio

class FuseFileProxy(
    private val dispatcher: Dispatcher,
    private val remote: SharedHandle
) : FuseFile, NativeHandle {

    override val interfaceName: String
        get() = "com.fennetix.elvilio.sharedfolder.IFuseFile"

    // Each call is forwarded to the remote handle under its transaction code.
    override suspend fun open(): Long {
        // A null or mismatched reply fails this cast and throws; no default value is returned.
        return dispatcher.invokeHandle(remote, 1) as Long
    }

    override suspend fun read(offset: Long, count: Int): ByteArray {
        return dispatcher.invokeHandle(remote, 2, offset, count) as ByteArray
    }

    override suspend fun write(offset: Long, data: ByteArray): Int {
        return dispatcher.invokeHandle(remote, 3, offset, data) as Int
    }

    override suspend fun flush() {
        // The reply is discarded, so a failed flush shows only as a thrown error.
        dispatcher.invokeHandle(remote, 4)
    }

    override suspend fun getSize(): Long {
        return dispatcher.invokeHandle(remote, 5) as Long
    }

    override suspend fun truncate(size: Int): Int {
        return dispatcher.invokeHandle(remote, 6, size) as Int
    }

    override fun handleTransaction(code: Int, args: Array<Any?>, call: TransactionCall): Any? {
        return FuseFileStub.dispatch(this, code, args, call)
    }

    override fun nativeHandle(): Long {
        // Reports the remote handle's id as this object's native handle.
        return remote.handleId
    }

    override fun close() {
        remote.close()
    }

    /**
     * Both close and finalize close the remote handle. A proxy that is closed and later collected
     * calls remote.close twice.
     */
    override fun finalize() {
        remote.close()
    }
}

/*
 * Wraps a RemoteBinder as an ISocket and turns each numbered transaction code into a call on the
 * dispatcher, which it casts to BinderDispatcher. Code 1 waits for a ByteArray reply, code 2
 * passes flags and data one way, and code 3 forwards an empty parcel. Closing, and finalization,
 * both close the same remote.
 */
package app.elvilio

class AdbSocket(
    private val dispatcher: BinderDispatcherBase, private val remote: RemoteBinder
) : ISocket, NativeHandle {
    // Codes: 1 requests bytes, 2 sends data one-way, 3 is forwarded without arguments.
    override suspend fun transact(code: Int, args: Array<Any?>): Any? {
        when (code) {
            // The args[0] value must be an Int, or the cast in this branch throws
            // ClassCastException.
            1 -> return requestBytes(
                args[0] as Int
            )
            2 -> {
                val flags = args[0] as Int
                val data = args[1] as ByteArray
                // The one-way parcel keeps the order of args: flags first, then the data bytes.
                val parcel = arrayOf<Any?>(flags, data)
                (dispatcher as BinderDispatcher).sendOneWay(remote, parcel)
                return Unit
            }
            3 -> {
                val parcel = arrayOf<Any?>()
                (dispatcher as BinderDispatcher).invokeHandle(remote, 3, parcel)
                return Unit
            }
            else -> throw IllegalArgumentException("Unknown method")
        }
    }

    override val interfaceDescriptor: String get() = "com.fennetix.elvilio.adbp.ISocket"
    override fun close() = remote.close()

    override fun nativeHandle() = remote.handleId

    /**
     * The remote is also closed when the socket is collected, so it can be closed a second time
     * after an explicit close().
     */
    protected fun finalize() = remote.close()

    suspend fun requestBytes(flags: Int): ByteArray {
        return (dispatcher as BinderDispatcher).invokeHandle(
            remote,
            1,
            arrayOf<Any?>(flags)
        ) as ByteArray
    }

    internal val dispatcherRef: BinderDispatcherBase get() = dispatcher

    internal val remoteRef: RemoteBinder get() = remote
}

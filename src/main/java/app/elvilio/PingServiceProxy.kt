/*
 * Client-side proxy for the ping service. Each interface method passes its arguments as an array
 * to the dispatcher's invoke, along with the RemoteBinder and a fixed method number, and casts the
 * reply to the declared return type. It reports the remote handle id as its native handle, so
 * BinderSerializer writes it back under that id. Closing it closes the RemoteBinder.
 */
package app.elvilio

class PingServiceProxy(private val dispatcher: BinderDispatcher, private val remote: RemoteBinder) : IPingService, NativeHandle {
    override fun descriptor() = "com.fennetix.elvilio.vbinder.IPingService"
    override fun nativeHandle(): Long = remote.getHandleId()

    override fun close() {
        remote.close()
    }

    override suspend fun ping(i: Int): ByteArray {
        // If the reply is of another type, the cast throws a ClassCastException.
        return dispatcher.invoke(remote, 3, arrayOf(i)) as ByteArray
    }

    override suspend fun getVersion() {
        dispatcher.invoke(remote, 1, arrayOf())
    }

    override suspend fun writeBytes(bytes: ByteArray) {
        dispatcher.invoke(remote, 2, arrayOf(bytes))
    }

    override suspend fun getStatus(i: Int): Long {
        return dispatcher.invoke(remote, 4, arrayOf(i)) as Long
    }

    override suspend fun echoInt(i: Int, j: Int): Long {
        return dispatcher.invoke(remote, 5, arrayOf(i, j)) as Long
    }

    override suspend fun setTimeout(i: Int, timeout: Int): Long {
        return dispatcher.invoke(remote, 6, arrayOf(i, timeout)) as Long
    }

    /**
     * Also closes the RemoteBinder when the collector finalizes the object.
     */
    @Suppress("deprecation")
    fun finalize() { remote.close() }

    /** ping as PingContinuation re-enters it (its second argument is a placeholder). */
    suspend fun ping(i: Int, @Suppress("UNUSED_PARAMETER") unused: Int): ByteArray = ping(i)
}

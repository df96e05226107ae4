package app.elvilio

class PingServiceProxy(private val dispatcher: BinderDispatcher, private val remote: SharedHandle) : IPingService, NativeHandle {
    override fun descriptor() = "com.fennetix.elvilio.vbinder.IPingService"
    override fun nativeHandle(): Long = remote.getHandleId()

    override fun close() {
        remote.close()
    }

    override suspend fun ping(i: Int): ByteArray {
        return dispatcher.invokeHandle(remote, 3, arrayOf(i)) as ByteArray
    }

    override suspend fun getVersion() {
        dispatcher.invokeHandle(remote, 1, arrayOf())
    }

    override suspend fun writeBytes(bytes: ByteArray) {
        dispatcher.invokeHandle(remote, 2, arrayOf(bytes))
    }

    override suspend fun getStatus(i: Int): Long {
        return dispatcher.invokeHandle(remote, 4, arrayOf(i)) as Long
    }

    override suspend fun echoInt(i: Int, j: Int): Long {
        return dispatcher.invokeHandle(remote, 5, arrayOf(i, j)) as Long
    }

    override suspend fun setTimeout(i: Int, timeout: Int): Long {
        return dispatcher.invokeHandle(remote, 6, arrayOf(i, timeout)) as Long
    }

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = when (code) {
        1 -> getVersion()
        2 -> writeBytes(args[0] as ByteArray)
        3 -> ping(args[0] as Int)
        4 -> getStatus(args[0] as Int)
        5 -> echoInt(args[0] as Int, args[1] as Int)
        6 -> setTimeout(args[0] as Int, args[1] as Int)
        else -> throw IllegalArgumentException("Unknown method")
    }

    @Suppress("deprecation")
    fun finalize() { remote.close() }
}

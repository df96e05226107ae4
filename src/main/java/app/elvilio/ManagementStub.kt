package app.elvilio

class ManagementStub(private val dispatcher: BinderDispatcher, private val remote: SharedHandle) : ManagementService, NativeHandle {

    override fun descriptor(): String = "com.fennetix.elvilio.manage.IManagementService"

    suspend fun getVersion(): String {
        // A dispatcher that is not a BinderDispatcher throws ClassCastException here.
        return (dispatcher as BinderDispatcher).invokeHandle(remote, 1, emptyArray()) as String
    }

    suspend fun getName(): String {
        return (dispatcher as BinderDispatcher).invokeHandle(remote, 2, emptyArray()) as String
    }

    suspend fun getModel(): String {
        return (dispatcher as BinderDispatcher).invokeHandle(remote, 3, emptyArray()) as String
    }

    override fun close() {
        remote.close()
    }

    override fun nativeHandle(): Long = remote.getHandleId()

    /**
     * Closes the remote handle on collection even if close was never called.
     */
    protected fun finalize() {
        close()
    }

    /**
     * Codes 1–3 return the remote string, code 4 yields Unit, and others throw.
     */
    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? {
        return when (code) {
            1 -> getVersion()
            2 -> getName()
            3 -> getModel()
            4 -> {
                (dispatcher as BinderDispatcher).invokeHandle(remote, 4, emptyArray())
                Unit
            }
            else -> throw IllegalArgumentException("Unknown method")
        }
    }
}

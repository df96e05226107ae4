/*
 * Forwards numbered calls with no arguments through the dispatcher, cast to Proxy, to a remote
 * handle. The getters use codes 1 to 3 and cast each reply to String. transact maps codes 1 to 4
 * onto the same calls and throws for any other code.
 */
package app.elvilio

class ManagementStub(private val dispatcher: Dispatcher, private val remote: SharedHandle) : ManagementService,
    ServiceLifecycle {

    override fun getDescriptor(): String {
        return "com.fennetix.elvilio.manage.IManagementService"
    }

    suspend fun getVersion(): String {
        return (dispatcher as Proxy).invokeHandle(remote, 1, emptyArray()) as String
    }

    suspend fun getName(): String {
        return (dispatcher as Proxy).invokeHandle(remote, 2, emptyArray()) as String
    }

    suspend fun getModel(): String {
        return (dispatcher as Proxy).invokeHandle(remote, 3, emptyArray()) as String
    }

    override fun close() {
        remote.close()
    }

    override val nativeHandle: Long get() = remote.handleId

    /**
     * Runs close again on collection, so the remote handle may be closed a second time after an
     * explicit close.
     */
    protected fun finalize() {
        close()
    }

    override suspend fun transact(code: Int, args: Array<Any?>): Any? {
        return when (code) {
            1 -> getVersion()
            2 -> getName()
            3 -> getModel()
            4 -> {
                (dispatcher as Proxy).invokeHandle(remote, 4, emptyArray())
                Unit
            }
            else -> throw IllegalArgumentException("Unknown method")
        }
    }
}

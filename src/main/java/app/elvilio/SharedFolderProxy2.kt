package app.elvilio


class SharedFolderProxy2(
    private val dispatcher: BinderDispatcher,
    private val remote: SharedHandle
) : NativeHandle, SharedFolderService {
    override fun descriptor(): String = "com.fennetix.elvilio.sharedfolder.ISharedFolderService"

    override fun close() {
        remote.close()
    }

    override fun nativeHandle(): Long = remote.getHandleId()

    fun finalize() {
        remote.close()
    }

    /**
     * Only code 1 is handled. Its first argument must be an ISharedFolderProvider, or the cast
     * throws ClassCastException.
     */
    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        when (code) {
            1 -> {
                dispatcher.invokeHandle(remote, 1, arrayOf(args[0] as ISharedFolderProvider))
                Unit
            }
            else -> throw IllegalArgumentException("Unknown method")
        }
}

package app.persistlog

import app.elvilio.BinderDispatcher
import app.elvilio.NativeHandle
import app.elvilio.SharedHandle

class PersistLogServiceProxy(
    val dispatcher: BinderDispatcher,
    val remote: SharedHandle,
) : PersistLogService, NativeHandle {
    override fun descriptor() = "com.fennetix.elvilio.persist_log.IPersistLogService"

    override suspend fun getCapturedLog(): CapturedPersistLog {
        // The cast target is non-null, so a null reply throws. A dispatcher that is not a
        // BinderDispatcher also fails its cast.
        val reply = dispatcher.invokeHandle(remote, 1, arrayOfNulls<Any?>(0))
        return reply as CapturedPersistLog
    }

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        when (code) {
            // Method 1 takes no arguments, so args is ignored. Any other code throws
            // IllegalArgumentException.
            1 -> getCapturedLog()
            else -> throw IllegalArgumentException("Unknown method")
        }

    override fun nativeHandle(): Long = this.remote.getHandleId()

    override fun close() {
        remote.close()
    }

    @Suppress("deprecation")
    fun finalize() {
        remote.close()
    }
}

package app.persistlog

import app.elvilio.BinderDispatcher
import app.elvilio.NativeHandle
import app.elvilio.SharedHandle

class CapturedPersistLogProxy(
    val dispatcher: BinderDispatcher,
    val remote: SharedHandle,
) : CapturedPersistLog, NativeHandle {
    override fun descriptor() = "com.fennetix.elvilio.persist_log.ICapturedPersistLog"

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        when (code) {
            // Only code 1 is served, and its reply may be null. A dispatcher that is not a
            // BinderDispatcher fails the cast and throws.
            1 -> dispatcher.invokeHandle(remote, 1, arrayOfNulls<Any?>(0)) as CapturedPersistLogFile?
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

package app.persistlog

import app.elvilio.BinderDispatcher
import app.elvilio.NativeHandle
import app.elvilio.SharedHandle

class CapturedPersistLogFileProxy(
    val dispatcher: BinderDispatcher,
    val remote: SharedHandle,
) : CapturedPersistLogFile, NativeHandle {
    override fun descriptor() = "com.fennetix.elvilio.persist_log.ICapturedPersistLogFile"

    override suspend fun readFileBytes(index: Int): ByteArray {
        // The index is the only argument. A null reply fails the cast to ByteArray.
        val reply = dispatcher.invokeHandle(remote, 1, arrayOf(index))
        return reply as ByteArray
    }

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        when (code) {
            // args[0] must be an Int. A missing or differently typed argument throws before the
            // remote call is made.
            1 -> readFileBytes(args[0] as Int)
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

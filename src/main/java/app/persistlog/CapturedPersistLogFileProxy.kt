/*
 * Client-side proxy for one captured persist log file, reached through a shared remote handle.
 * readFileBytes sends call code 1 with the index as its only argument and casts the reply to a
 * byte array. dispatch maps code 1 back onto that same call.
 */
package app.persistlog

import elvilio.BinderDispatcher
import app.elvilio.Dispatcher
import app.elvilio.NativeHandle
import app.elvilio.SharedHandle

class CapturedPersistLogFileProxy(
    val dispatcher: Dispatcher,
    val remote: SharedHandle,
) : CapturedPersistLogFile, NativeHandle {
    override val descriptor: String
        get() = "com.fennetix.elvilio.persist_log.ICapturedPersistLogFile"

    suspend fun readFileBytes(index: Int): ByteArray {
        // The dispatcher must be a BinderDispatcher, or the cast throws ClassCastException before
        // any call is made.
        val reply = (dispatcher as BinderDispatcher).invokeHandle(remote, 1, arrayOf(index))
        return reply as ByteArray
    }

    override suspend fun dispatch(code: Int, args: Array<out Any?>): Any? =
        when (code) {
            1 -> readFileBytes(args[0] as Int)
            else -> throw IllegalArgumentException("Unknown method")
        }

    override val nativeHandle: Long
        get() = this.remote.handleId

    override fun close() {
        remote.close()
    }

    /**
     * Releases the remote handle when the proxy is collected without close being called.
     */
    override fun finalize() {
        remote.close()
    }
}

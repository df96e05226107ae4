/*
 * Proxy for a captured persist log that exposes one remote call, code 1, with no arguments. The
 * reply is cast to a nullable CapturedPersistLogFile, so a null reply is returned as null.
 */
package app.persistlog

import elvilio.BinderDispatcher
import app.elvilio.Dispatcher
import app.elvilio.NativeHandle
import app.elvilio.SharedHandle

class CapturedPersistLogProxy(
    val dispatcher: Dispatcher,
    val remote: SharedHandle,
) : CapturedPersistLog, NativeHandle {
    override val descriptor: String
        get() = "com.fennetix.elvilio.persist_log.ICapturedPersistLog"

    override suspend fun dispatch(code: Int, args: Array<out Any?>): Any? =
        when (code) {
            // Unlike the sibling proxies, this call has no named method, and dispatch is the only
            // way in.
            1 -> (dispatcher as BinderDispatcher).invokeHandle(remote, 1, emptyArray()) as CapturedPersistLogFile?
            else -> throw IllegalArgumentException("Unknown method")
        }

    override val nativeHandle: Long
        get() = this.remote.handleId

    override fun close() {
        remote.close()
    }

    override fun finalize() {
        remote.close()
    }
}

/*
 * Entry-point proxy for the persist log service. getCapturedLog sends code 1 with no arguments and
 * expects a CapturedPersistLog, which dispatch also returns for code 1. The nativeHandle getter
 * exposes the shared handle's id.
 */
package app.persistlog

import elvilio.BinderDispatcher
import app.elvilio.Dispatcher
import app.elvilio.NativeHandle
import app.elvilio.SharedHandle

class PersistLogServiceProxy(
    val dispatcher: Dispatcher,
    val remote: SharedHandle,
) : PersistLogService, NativeHandle {
    override val descriptor: String
        get() = "com.fennetix.elvilio.persist_log.IPersistLogService"

    suspend fun getCapturedLog(): CapturedPersistLog {
        val reply = (dispatcher as BinderDispatcher).invokeHandle(remote, 1, emptyArray())
        // A null or other-typed reply makes this non-null cast throw, unlike the nullable cast
        // used for log files.
        return reply as CapturedPersistLog
    }

    override suspend fun dispatch(code: Int, args: Array<out Any?>): Any? =
        when (code) {
            1 -> getCapturedLog()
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

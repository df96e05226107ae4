package ipc

import app.elvilio.ContinuationCallback
import app.elvilio.NativeHandle
import app.elvilio.ServiceRegistry
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * VBinder base interface under the name SharedFolderService extends: the descriptor as a
 * property, the handle as handle(), and the call entry in its compiled form
 * `transact(code, args, callback)`.
 */
interface RemoteInterface : NativeHandle, ServiceRegistry.Mapper {
    val descriptor: String

    override fun descriptor(): String = descriptor

    fun handle(): Long

    override fun nativeHandle(): Long = handle()

    fun transact(code: Int, args: Array<Any?>, callback: ContinuationCallback?): Any?

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> transact(code, args, ContinuationCallback(c)) }
}

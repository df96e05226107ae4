package app.elvilio

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * VBinder base interface under the name the generated-style proxies (CamCtrlProxy,
 * SharedFolderProxy) implement: getDescriptor, the handle as a property, close, and the call
 * entry in its compiled form `onTransact(code, args, context)`.
 */
interface RemoteProxy : NativeHandle, app.remote.RemoteInterface {
    fun getDescriptor(): String

    override fun descriptor(): String = getDescriptor()

    val nativeHandle: Long

    override fun nativeHandle(): Long = nativeHandle

    fun onTransact(code: Int, args: Array<Any?>, context: CallContext): Any?

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> onTransact(code, args, CallContext(c)) }
}

package app.vbinder

import app.elvilio.CallContext
import app.elvilio.ServiceRegistry
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * VBinder base interface under the name IClipboardCtrl extends: the descriptor as
 * getInterfaceDescriptor(), the call entry in its compiled form `onTransact(code, args, call)`,
 * and the three clipboard-control methods, which the Java interface re-declares in compiled form.
 */
interface BinderInterface : ServiceRegistry.Mapper {
    fun getInterfaceDescriptor(): String

    override fun descriptor(): String = getInterfaceDescriptor()

    fun onTransact(code: Int, args: Array<Any?>, call: CallContext): Any?

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> onTransact(code, args, CallContext(c)) }

    suspend fun setClipboardText(text: String)

    suspend fun setEnabled(enabled: Boolean)

    suspend fun isEnabled(enabled: Boolean)
}

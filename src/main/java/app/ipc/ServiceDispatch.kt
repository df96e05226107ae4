package app.ipc

import app.elvilio.CallContext
import app.elvilio.IClipboardCtrl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Incoming calls on an IClipboardCtrl (com.fennetix.elvilio.clipboard.IClipboardCtrl) by method
 * code: 1 setClipboardText, 2 setEnabled, 3 isEnabled. Returns the result, or
 * COROUTINE_SUSPENDED when the call suspends and later resumes [call].
 */
object ServiceDispatch {
    @JvmStatic
    fun dispatch(target: IClipboardCtrl, code: Int, args: Array<Any?>, call: CallContext): Any? {
        val body: suspend () -> Any? = {
            when (code) {
                1 -> target.setClipboardText(args[0] as String)
                2 -> target.setEnabled(args[0] as Boolean)
                3 -> target.isEnabled(args[0] as Boolean)
                else -> throw IllegalArgumentException("Unknown method")
            }
        }
        return body.startCoroutineUninterceptedOrReturn(call)
    }
}

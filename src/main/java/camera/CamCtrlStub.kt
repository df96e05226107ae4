package camera

import app.elvilio.CallContext
import app.elvilio.ICamCtrl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Incoming calls on an ICamCtrl (com.fennetix.elvilio.camera.ICamCtrl) by method code: 1
 * captureFrame, 2 configureCamera, 3 openCamera. Returns the result, or COROUTINE_SUSPENDED when
 * the call suspends and later resumes [context].
 */
object CamCtrlStub {
    @JvmStatic
    fun dispatch(target: ICamCtrl, code: Int, args: Array<Any?>, context: CallContext): Any? {
        val call: suspend () -> Any? = {
            when (code) {
                1 -> target.captureFrame()
                2 -> target.configureCamera(
                    args[0] as Int, args[1] as String, args[2] as Int, args[3] as Int, args[4] as Int, args[5] as Int
                )
                3 -> target.openCamera(args[0] as String)
                else -> throw IllegalArgumentException("Unknown method")
            }
        }
        return call.startCoroutineUninterceptedOrReturn(context)
    }
}

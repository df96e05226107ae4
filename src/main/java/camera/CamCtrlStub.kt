package camera

import app.elvilio.ICamCtrl

/** Routes an incoming ICamCtrl transaction code to the matching method of target. */
object CamCtrlStub {
    suspend fun dispatch(target: ICamCtrl, code: Int, args: Array<Any?>): Any? = when (code) {
        1 -> target.captureFrame()
        2 -> target.configureCamera(
            args[0] as Int, args[1] as String, args[2] as Int, args[3] as Int, args[4] as Int, args[5] as Int
        )
        3 -> target.openCamera(args[0] as String)
        else -> throw IllegalArgumentException("Unknown method")
    }
}

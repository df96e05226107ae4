package app.ipc

import app.elvilio.IClipboardCtrl

/** Routes an incoming IClipboardCtrl transaction code to the matching method of target. */
object ServiceDispatch {
    suspend fun dispatch(target: IClipboardCtrl, code: Int, args: Array<Any?>): Any? = when (code) {
        1 -> target.setClipboardText(args[0] as String)
        2 -> target.setEnabled(args[0] as Boolean)
        3 -> target.isEnabled(args[0] as Boolean)
        else -> throw IllegalArgumentException("Unknown method")
    }
}

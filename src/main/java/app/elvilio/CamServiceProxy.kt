/*
 * Sends service calls to a remote shared handle. Each typed method passes a method number from 1
 * to 3 and its arguments to HandleDispatcher.invokeHandle, and h routes a numbered call back onto
 * those methods. The proxy owns the handle and closes it both on close and on finalization.
 */
package app.elvilio

import java.lang.reflect.InvocationTargetException

class CamServiceProxy(private val dispatcher: HandleDispatcher, private val remote: SharedHandle) : CamService, NativeHandle {
    suspend fun callWithCtrlAndFlag(ctrl: ICamCtrl, flag: Boolean) {
        try {
            dispatcher.invokeHandle(remote, 1, arrayOf(ctrl, flag))
        } catch (e: InvocationTargetException) {
            // Unwraps the reflective wrapper so callers see the remote call's own exception
            // instead of InvocationTargetException.
            throw e.targetException
        }
    }

    suspend fun callWithIntAndString(value: Int, message: String) {
        try {
            dispatcher.invokeHandle(remote, 2, arrayOf(value, message))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    suspend fun callNoArgs() {
        try {
            dispatcher.invokeHandle(remote, 3, arrayOf())
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /**
     * The casts assume the payload holds the types each number expects, so a wrong type raises
     * ClassCastException, and any other number is rejected.
     */
    override suspend fun h(action: Int, payload: Array<Any?>) {
        when (action) {
            1 -> callWithCtrlAndFlag(payload[0] as ICamCtrl, payload[1] as Boolean)
            2 -> callWithIntAndString(payload[0] as Int, payload[1] as String)
            3 -> callNoArgs()
            else -> throw IllegalArgumentException("Unknown method")
        }
    }

    override fun c() = "com.fennetix.elvilio.camera.ICamService"
    override fun e() = remote.handleId
    override fun close() { remote.close() }
    protected fun finalize() { remote.close() }
}

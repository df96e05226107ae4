/*
 * Forwards camera control calls to a remote object: each call casts the dispatcher to
 * BinderDispatcher and passes the shared handle, a method code and the arguments to invokeHandle.
 * An InvocationTargetException from that call is unwrapped, so the caller sees the remote
 * exception itself. Incoming transactions take the other path, through CamCtrlStub.dispatch.
 */
package app.elvilio

import camera.CamCtrlStub
import java.lang.reflect.InvocationTargetException
import org.json.JSONException

class CamCtrlProxy(
    val dispatcher: Dispatcher,
    val remote: SharedHandle,
) : ICamCtrl, RemoteProxy {
    override fun getDescriptor() = "com.fennetix.elvilio.camera.ICamCtrl"

    override val nativeHandle: Long
        get() = remote.handleId

    override fun close() {
        // finalize closes the same handle again, so one proxy can close it twice.
        remote.close()
    }

    // Releases the remote handle if the proxy is collected without being closed.
    fun finalize() {
        remote.close()
    }

    @Throws(JSONException::class)
    override fun onTransact(code: Int, args: Array<Any?>, context: CallContext): Any? =
        CamCtrlStub.dispatch(this, code, args, context)

    // Remote failures arrive wrapped; the wrapped exception is rethrown as is.
    override suspend fun openCamera(descriptor: String) {
        try {
            (dispatcher as BinderDispatcher).invokeHandle(remote, 3, descriptor)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /**
     * Code 1 takes no arguments, and a result that is not a ByteArray fails the cast instead of
     * being returned.
     */
    override suspend fun captureFrame(): ByteArray =
        try {
            (dispatcher as BinderDispatcher).invokeHandle(remote, 1) as ByteArray
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }

    override suspend fun configureCamera(
        fps: Int,
        streamHandle: String,
        minLength: Int,
        maxLength: Int,
        cursor: Int,
        offset: Int,
    ) {
        // Code 2 receives the six values in parameter order, so reordering the parameters changes
        // what the remote end gets in each position.
        try {
            (dispatcher as BinderDispatcher).invokeHandle(
                remote,
                2,
                fps,
                streamHandle,
                minLength,
                maxLength,
                cursor,
                offset,
            )
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}

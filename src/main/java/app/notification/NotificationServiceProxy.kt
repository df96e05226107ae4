package app.notification

import app.elvilio.BinderDispatcher
import app.elvilio.Dispatcher
import app.elvilio.NativeHandle
import app.elvilio.SharedHandle
import app.elvilio.invokeHandle

/**
 * Client proxy of the device's INotificationService: code 1 hands it this phone's notification
 * controller (send; NotificationServiceConnector calls it connect), code 2 switches the client
 * notification sync on or off (setVibrate).
 */
class NotificationServiceProxy(val dispatcher: Dispatcher, val remote: SharedHandle) : NotificationService, NativeHandle {
    override val descriptor: String
        get() = "com.fennetix.elvilio.notification.INotificationService"

    suspend fun send(ctrl: NotificationCtrl?) {
        (dispatcher as BinderDispatcher).invokeHandle(remote, 1, arrayOf<Any?>(ctrl))
    }

    suspend fun setVibrate(enabled: Boolean) {
        (dispatcher as BinderDispatcher).invokeHandle(remote, 2, arrayOf<Any?>(enabled))
    }

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = when (code) {
        1 -> send(args[0] as NotificationCtrl?)
        2 -> setVibrate(args[0] as Boolean)
        else -> throw IllegalArgumentException("Unknown method")
    }

    override fun nativeHandle(): Long = remote.handleId

    override fun close() = remote.close()

    protected fun finalize() = remote.close()
}

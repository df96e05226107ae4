package app.notification

import app.elvilio.BinderDispatcher
import app.elvilio.Dispatcher
import app.elvilio.NativeHandle
import app.elvilio.Notification2
import app.elvilio.SharedHandle
import app.elvilio.invokeHandle

/**
 * Client proxy of a remote INotificationCtrl: each call goes to the remote object by its code
 * (1 registerClient ... 5 setVibrate) through the dispatcher.
 */
class NotificationCtrlProxy(val dispatcher: Dispatcher, val remote: SharedHandle) : NotificationCtrl, NativeHandle {
    override val descriptor: String
        get() = "com.fennetix.elvilio.notification.INotificationCtrl"

    private suspend fun call(code: Int, arg: Any?) {
        (dispatcher as BinderDispatcher).invokeHandle(remote, code, arrayOf(arg))
    }

    override suspend fun registerClient(notification: Notification2) = call(1, notification)

    override suspend fun postNotification(text: String) = call(2, text)

    override suspend fun cancelNotifications(items: List<Notification2>) = call(3, items)

    override suspend fun setDoNotDisturb(enabled: Boolean) = call(4, enabled)

    override suspend fun setVibrate(enabled: Boolean) = call(5, enabled)

    override fun nativeHandle(): Long = remote.handleId

    override fun close() = remote.close()

    protected fun finalize() = remote.close()
}

package app.notification

import app.elvilio.Notification2

/**
 * INotificationCtrl's calls as Kotlin suspend functions (NotificationCtrl re-declares them in its
 * compiled form), codes 1-5 in this order; onTransact hands an incoming call to them.
 */
interface NotificationCtrlCalls : u3.a {
    suspend fun registerClient(notification: Notification2)

    suspend fun postNotification(text: String)

    suspend fun cancelNotifications(items: List<Notification2>)

    suspend fun setDoNotDisturb(enabled: Boolean)

    suspend fun setVibrate(enabled: Boolean)

    @Suppress("UNCHECKED_CAST")
    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = when (code) {
        1 -> registerClient(args[0] as Notification2)
        2 -> postNotification(args[0] as String)
        3 -> cancelNotifications(args[0] as List<Notification2>)
        4 -> setDoNotDisturb(args[0] as Boolean)
        5 -> setVibrate(args[0] as Boolean)
        else -> throw IllegalArgumentException("Unknown method")
    }
}

package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.elvilio.Notification2

/**
 * Posts device notifications on the phone, one Android notification per device notification id.
 * [issuedNotifications] maps each device id to the (tag, id) pair it was posted under, for
 * cancelling.
 */
class NotificationNotifier(val context: Context) {
    val issuedNotifications = LinkedHashMap<String, Pair<String?, Int>>()

    private var nextId = 1

    fun post(notification: Notification2) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = notification.metadata.channelId ?: DEFAULT_CHANNEL
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channelId) == null) {
            val name = notification.metadata.channelName ?: notification.appName
            manager.createNotificationChannel(NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val display = notification.display
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(display.title)
            .setContentText(display.text)
            .setSubText(display.subText ?: notification.appName)
            .setTicker(display.tickerText)
            .setShowWhen(display.showWhen)
            .setUsesChronometer(display.usesChronometer)
            .setWhen(notification.postTime)
            .setOngoing(notification.isOngoing)
            .setGroup(notification.groupKey)
            .setGroupSummary(notification.isGroupSummary)
            .setCategory(notification.metadata.category)
            .setPriority(notification.metadata.priority)
        display.progress?.let { builder.setProgress(it.max, it.current, it.indeterminate) }
        val posted = synchronized(issuedNotifications) {
            issuedNotifications.getOrPut(notification.notificationId) { Pair(notification.packageName, nextId++) }
        }
        manager.notify(posted.first, posted.second, builder.build())
    }

    companion object {
        const val DEFAULT_CHANNEL = "com.fennetix.elvilio.device"
    }
}

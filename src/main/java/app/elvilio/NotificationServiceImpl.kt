/*
 * Implements NotificationCtrl for a device session: it posts notifications through a
 * NotificationNotifier, cancels ones it issued, and tracks two sync flags. Building the instance
 * launches NotificationServiceLoop variant 0 on Dispatchers.IO in sessionScope. Turning OS sync
 * off also clears the client flag and launches variant 1. cancelNotification asks the device's
 * notification service to stop by calling setVibrate(false) on it.
 */
@file:Suppress("UNCHECKED_CAST")

package app.elvilio

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import app.notification.NotificationCtrl
import app.util.Logger2
import app.util.NotificationNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class NotificationServiceImpl(
    val context: Context,
    private val binderClient: BinderClient,
    @JvmField val sessionScope: CoroutineScope,
) : NotificationCtrl {
    private val notifier: NotificationNotifier = NotificationNotifier(context = context)
    /**
     * Client sync flag. setVibrate sets it, and turning OS sync off forces it to false.
     */
    private var clientEnabled: Boolean = false
    var osEnabled: Boolean = false

    init {
        // The loop is launched from the initializer, so it starts at construction without any
        // separate call.
        sessionScope.launch(
            Dispatchers.IO,
            block = NotificationServiceLoop(this@NotificationServiceImpl, null, 0)
                as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Only posts the given notification through the notifier, the same path cancelNotifications
     * uses for each element.
     */
    override suspend fun registerClient(notification: Notification2): Unit {
        notifier.post(notification)
        return Unit
    }

    override suspend fun postNotification(id: String): Unit {
        try {
            // issuedNotifications maps an id to a (tag, notification id) pair, which are the two
            // values NotificationManager.cancel takes.
            val manager = notifier.context.getSystemService("notification") as NotificationManager
            val issued = notifier.issuedNotifications as LinkedHashMap<String, Pair<*, *>>
            val entry = issued[id]
            var removed = false
            if (entry != null) {
                val tag = entry.first as String?
                val notificationId = (entry.second as Number).toInt()
                Log.d(
                    "NotificationReconstructor",
                    "Cancelling notification with tag=$tag id=$notificationId"
                )
                manager.cancel(tag, notificationId)
                // The map entry is dropped only after the system cancel returns. If cancel throws,
                // the entry stays and the error is logged below.
                removed = issued.remove(id) != null
            }
            // Warns both when the id is unknown and when its entry was already gone by the time
            // remove ran.
            if (!removed) {
                Log.w("NotificationReconstructor", "No issued notification found for id=$id, cannot cancel.")
            }
        } catch (e: Exception) {
            Log.e("NotificationReconstructor", "cancelNotificationById error: $e")
        }
        return Unit
    }

    override suspend fun setDoNotDisturb(enabled: Boolean): Unit {
        this.osEnabled = enabled
        val state = when (enabled) {
            true -> "enabled"
            else -> "disabled"
        }
        Logger2.info(LOG, "PlugOS has $state OS Notification synchronization")
        // Turning OS sync on only sets the flag. Turning it off also clears client sync and
        // launches loop variant 1.
        if (!this.osEnabled) {
            this.clientEnabled = false
            sessionScope.launch(
                Dispatchers.IO,
                block = NotificationServiceLoop(this, null, 1) as suspend CoroutineScope.() -> Unit
            )
        }
        return Unit
    }

    override val descriptor: String
        get() = "com.fennetix.elvilio.notification.INotificationCtrl"

    /**
     * Each element is posted through the notifier, so an empty list does nothing.
     */
    override suspend fun cancelNotifications(notifications: List<Notification2>): Unit {
        for (notification in notifications) {
            notifier.post(notification)
        }
        return Unit
    }

    override suspend fun setVibrate(enabled: Boolean): Unit {
        Logger2.info(LOG, "enableClientNotification")
        this.clientEnabled = enabled
        val state = when (enabled) {
            true -> "enabled"
            else -> "disabled"
        }
        Logger2.info(LOG, "PlugOS has $state client Notification synchronization")
        return Unit
    }

    companion object {
        @JvmField
        val LOG = Logger2("NotificationService")
    }

    /** The service-manager holder, as [NotificationServiceConnector] reaches it. */
    internal fun binderClientRef(): BinderClient = binderClient

    /** Whether the client notification sync is on, as [NotificationServiceConnector] reads it. */
    internal fun clientEnabledRef(): Boolean = clientEnabled

    /** Set once the device's notification service took this control (connector variant 0). */
    @Volatile
    @JvmField
    var connected: Boolean = false

    /** Set by the session when it restarts the notification sync after PlugOS exits. */
    @Volatile
    @JvmField
    var notifying: Boolean = false

    /**
     * Stops the device's notification forwarding (the main screen's cleanup): the device's
     * notification service is told to stop, as connector variant 1 does for a disabled client
     * sync. Failures are logged.
     */
    suspend fun cancelNotification() {
        // Failures from getService, from getNotificationService and from setVibrate all land in
        // this catch and produce the same log line.
        try {
            val binder = binderClient.getService()
            val n = binder.getNotificationService("notificationService") as app.notification.NotificationService
            n.setVibrate(false)
        } catch (e: Exception) {
            LOG.error("Failed to stop plugOS notification service")
        }
    }
}

/*
 * After a one-second pause, resets the clipboard and notification state of the fragment's current
 * device session, and does nothing when there is no session. The clipboard branch runs only with
 * client sync enabled: it reads the first clip item as text and, if the text is non-empty and
 * differs from the last one, forwards it on an IO coroutine. The notification branch cancels every
 * notification posted through the sender's context and, if OS forwarding is on, clears the
 * notifying flag and cancels the sender's notification on an IO coroutine. Each branch catches its
 * own exceptions.
 */
package app.device

import android.app.NotificationManager
import android.content.ClipData
import android.content.Context
import app.elvilio.ClipboardSync
import app.elvilio.NotificationSync
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClipboardNotificationCleaner(private val fragment: MainFragment) {
    suspend fun clean() {
        delay(1000)

        fragment.device.device.session?.let {
            if (it.plugMonitor?.clientSyncEnabled == true) {
                try {
                    ClipboardSync.logger.debug("updateClipboard")

                    val clipboardManager = it.plugMonitor.clipboardManager
                    // This stays true for new text and when there is no clip, so the clip is
                    // blanked unless the text was empty or equal to the last one.
                    var clearClipboard = true
                    val clip = clipboardManager?.primaryClip
                    if (clip != null && clip.itemCount > 0) {
                        val text = clip.getItemAt(0).coerceToText(it.plugMonitor.context).toString()

                        // An empty or already forwarded text leaves the clipboard untouched
                        if (text == "" || text == it.plugMonitor.lastText)
                            clearClipboard = false
                        else
                            it.plugMonitor.sessionScope.launch(Dispatchers.IO) {
                                it.plugMonitor.onNewClipboard(text)
                            }
                    }

                    if (clearClipboard)
                        clipboardManager?.setPrimaryClip(ClipData.newPlainText("", ""))
                } catch (e: Exception) {
                    ClipboardSync.logger.error("Failed to get permission for clipboard: $e")
                }
            }

            it.notificationSender?.let { sender ->
                try {
                    (sender.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                } catch (e: Exception) {
                    NotificationSync.logger.error("Failed to cancel all notifications: $e")
                }

                if (sender.osEnabled) {
                    NotificationSync.logger.debug("stopNotification")
                    sender.notifying = false
                    sender.sessionScope.launch(Dispatchers.IO) {
                        sender.cancelNotification()
                    }
                }
            }
        }
    }
}

/*
 * Runs as a started, unbound service that puts itself in the foreground with a minimum-priority
 * notification. Each start command sets up the notification channel on Android O and later, builds
 * a notification whose tap opens ClientAppMainActivity, and promotes the service. If any of these
 * steps throws, the service stops itself and asks not to be restarted. Destruction takes the
 * service out of the foreground.
 */
package com.fennetix.elvilio.client.app

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import compat.ChannelCompat

class ForegroundService : Service() {
    companion object {
        /**
         * Channel id handed to the notification builder in onStartCommand.
         */
        private const val CHANNEL_ID = "com.fennetix.elvilio.client"
    }

    fun createChannel() {
        // Create notification channel (required for Android O+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                ChannelCompat.prepare()
                val mChannel = ChannelCompat.create(getString(R.string.notification_channel_name))
                mChannel.description = getString(R.string.notification_channel_description)
                ChannelCompat.configure(mChannel)
                val notificationManager = getSystemService(NotificationManager::class.java)
                notificationManager.createNotificationChannel(mChannel)
                Log.i(
                    "TAG",
                    "Notification channel created successfully"
                )
            } catch (e: Exception) {
                // Failures here are only logged, so onStartCommand still goes on to build and post
                // the notification.
                Log.e(
                    "TAG",
                    "Failed to create notification channel: ${e.message}"
                )
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null refuses binding, so clients can only reach this service through start
        // commands.
        return null
    }

    @SuppressLint("NewApi")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            createChannel()

            val notificationIntent = Intent(this, ClientAppMainActivity::class.java)
            // FLAG_IMMUTABLE is required for pending intents on Android 12 and later.
            // FLAG_UPDATE_CURRENT makes a repeat start with request code 0 replace the extras of
            // the existing pending intent.
            val pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.foreground_service_notification_description))
                .setSmallIcon(R.drawable.ic_status)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .build()
            // The notification id is 1 because startForeground rejects an id of zero.
            startForeground(1, notification)
            Log.i("TAG", "ForegroundService started successfully")
        } catch (e: Exception) {
            Log.e("TAG", "Failed to start ForegroundService: ${e.message}")
            stopSelf()
            // START_NOT_STICKY keeps the system from recreating a service that just failed to
            // start.
            return START_NOT_STICKY
        }

        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // STOP_FOREGROUND_REMOVE also removes the notification posted in onStartCommand.
            stopForeground(STOP_FOREGROUND_REMOVE)
            Log.i("TAG", "ForegroundService stopped successfully")
        } catch (e: Exception) {
            Log.e("TAG", "Error stopping ForegroundService: ${e.message}")
        }
    }
}

package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Builds the keep-alive notification channel of ForegroundService (API 26+). */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelCompat {
    /** The channel id ForegroundService posts its notification to. */
    const val CHANNEL_ID = "com.fennetix.elvilio.client"

    /** Nothing to prepare beyond the API check the caller makes. */
    @JvmStatic
    fun prepare() {
    }

    @JvmStatic
    fun create(name: String): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)

    /** No settings beyond the name and description. */
    @JvmStatic
    fun configure(channel: NotificationChannel) {
    }
}

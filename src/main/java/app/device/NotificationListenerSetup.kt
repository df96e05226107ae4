package app.device

import androidx.navigation.NavController
import com.fennetix.elvilio.client.app.R

/** The "My" tab row for notification forwarding: opens the notification-listener setup screen. */
fun setupNotificationListener(navController: NavController) {
    navController.navigate(R.id.action_settings_to_notification_listener)
}

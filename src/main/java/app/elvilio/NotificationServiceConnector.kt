package app.elvilio

import app.notification.NotificationService

/** Connects to the device's notification service (variant 0) or starts/stops it (other variants). */
class NotificationServiceConnector(private val variant: Int, private val owner: NotificationServiceImpl) {
    /**
     * Exceptions in either branch are logged and not rethrown, so callers never see them.
     */
    suspend operator fun invoke() {
        when (variant) {
            0 -> try {
                val binder = owner.binderClient.getService()
                val raw = binder.getNotificationService("notificationService")
                // A service of the wrong type throws ClassCastException, which the catch logs like
                // any other failure.
                val n = raw as NotificationService
                n.connect(owner)
            } catch (e: Exception) {
                NotificationServiceImpl.LOG.error("Failed to connect to plugOS notification service")
            }
            else -> try {
                val binder = owner.binderClient.getService()
                val raw = binder.getNotificationService("notificationService")
                val n = raw as NotificationService
                // The same branch starts or stops the service, depending on whether clientEnabled
                // is true or false.
                val hasAnyConsumerInterestedInEvent = owner.clientEnabled
                n.setVibrate(hasAnyConsumerInterestedInEvent)
            } catch (e: Exception) {
                NotificationServiceImpl.LOG.error("Failed to start/stop (${owner.clientEnabled}) plugOS notification service")
            }
        }
    }
}

package app.elvilio

/** The notification service's logger (NotificationServiceImpl.LOG) under the name the main screen's cleaner uses. */
object NotificationSync {
    val logger get() = NotificationServiceImpl.LOG
}

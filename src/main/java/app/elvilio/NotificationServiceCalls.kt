package app.elvilio

import app.notification.NotificationCtrl
import app.notification.NotificationService
import app.notification.NotificationServiceProxy

/** The device's notification service as NotificationServiceConnector calls it (through its proxy). */
suspend fun NotificationService.connect(ctrl: NotificationCtrl) = (this as NotificationServiceProxy).send(ctrl)

suspend fun NotificationService.setVibrate(enabled: Boolean) = (this as NotificationServiceProxy).setVibrate(enabled)

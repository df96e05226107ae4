package app.elvilio

import app.notification.NotificationService

/** Connects to the device's notification service (variant 0) or starts/stops it (other variants). */
class NotificationServiceConnector(private val variant: Int, private val owner: NotificationServiceImpl) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the session builds it in: (owner, continuation, variant). */
    constructor(owner: NotificationServiceImpl, unused: Any?, variant: Int) : this(variant, owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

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
                owner.connected = true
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

/** The connector's view of the service's holder (a private member of the service). */
internal val NotificationServiceImpl.binderClient: BinderClient get() = binderClientRef()

/** The connector's view of the client sync flag (a private member of the service). */
internal val NotificationServiceImpl.clientEnabled: Boolean get() = clientEnabledRef()

/** The block NotificationServiceImpl launches: connector [variant] for [owner]. */
@Suppress("UNUSED_PARAMETER")
fun NotificationServiceLoop(owner: NotificationServiceImpl, unused: Any?, variant: Int): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { NotificationServiceConnector(variant, owner).invoke() }

/*
 * Declares five notification-control calls, each of which takes a continuation and returns Object.
 * Initializing the interface runs begin$, which pairs two string names with the values
 * reflection.b gives for this interface and for NotificationCtrlProxy.
 */
package app.notification;

import O0.y_2;

import f6.t_2;
import f6.u_2;

import app.elvilio.ClassRegistry;
import app.elvilio.ContinuationBase;
import app.elvilio.Notification2;
import app.elvilio.Notifications;
import app.elvilio.TaskSerializers;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

@G7.f_2(with = ContinuationBase.class)
public interface NotificationCtrl extends NotificationCtrlCalls {
    TaskSerializers Companion = TaskSerializers.INSTANCE;

    Object registerClient(Notification2 notification, kotlin.coroutines.Continuation continuation);

    Object postNotification(String text, kotlin.coroutines.Continuation continuation);

    Object cancelNotifications(List<Notification2> items, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object setDoNotDisturb(boolean enabled, kotlin.coroutines.Continuation continuation);

    Object setVibrate(boolean enabled, kotlin.coroutines.Continuation continuation);

    /**
     * Interface fields are static, so begin$ runs once, when the interface is initialized.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        // Loads the registry class before registering.
        ConcurrentHashMap registry = ClassRegistry.typeMap;
        u_2 reflection = t_2.a;
        y_2.d("com.fennetix.elvilio.notification.INotificationCtrl", reflection.b(NotificationCtrl.class));
        y_2.d("com.fennetix.elvilio.notification.INotificationCtrl$Proxy", reflection.b(NotificationCtrlProxy.class));
        // Reading each Companion field makes the JVM initialize Notification2 and Notifications
        // before begin$ returns.
        Notification2.Companion.getClass();
        Notifications.Companion.getClass();
        return true;
    }
}

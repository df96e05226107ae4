/*
 * When initialized, pairs string names with this interface and with NotificationServiceProxy, as
 * NotificationCtrl does for its own pair.
 */
package app.notification;

import O0.y_2;

import f6.t_2;
import f6.u_2;

import app.elvilio.ClassRegistry;
import app.elvilio.CborSerializers;
import app.elvilio.ContinuationBase;

import java.util.concurrent.ConcurrentHashMap;

@G7.f_2(with = ContinuationBase.class)
public interface NotificationService extends u3.a {
    CborSerializers Companion = CborSerializers.INSTANCE;

    boolean begin$ = begin$();

    static boolean begin$() {
        // Loads the registry class before registering.
        ConcurrentHashMap registry = ClassRegistry.typeMap;
        u_2 reflection = t_2.a;
        y_2.d("com.fennetix.elvilio.notification.INotificationService", reflection.b(NotificationService.class));
        y_2.d("com.fennetix.elvilio.notification.INotificationService$Proxy", reflection.b(NotificationServiceProxy.class));
        // Reading NotificationCtrl.Companion initializes NotificationCtrl as well, so its begin$
        // registrations run as part of this one.
        NotificationCtrl.Companion.getClass();
        return true;
    }
}

package app.notification;

import app.elvilio.ClassRegistry;
import app.elvilio.BinderSerializer;
import app.vbinder.VBinderInterface;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.Serializable;
import app.elvilio.Notification2;
import app.elvilio.Notifications;
import app.elvilio.CborSerializers;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

@Serializable(with = BinderSerializer.class)
public interface NotificationCtrl extends VBinderInterface {
    CborSerializers Companion = CborSerializers.INSTANCE;

    Object registerClient(Notification2 notification, Continuation<? super Unit> continuation);

    Object postNotification(String text, Continuation<? super Unit> continuation);

    Object cancelNotifications(List<Notification2> items, Continuation<? super Unit> continuation);

    Object setDoNotDisturb(boolean enabled, Continuation<? super Unit> continuation);

    Object setVibrate(boolean enabled, Continuation<? super Unit> continuation);

    /**
     * This field initializer runs begin$ once, when the interface initializes, registering both
     * names.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        // Loads the registry class before registering.
        ConcurrentHashMap registry = ClassRegistry.typeMap;
        // Binds each fully qualified name to the class of this interface or its proxy.
        ClassRegistry.register("com.fennetix.elvilio.notification.INotificationCtrl", Reflection.getOrCreateKotlinClass(NotificationCtrl.class));
        ClassRegistry.register("com.fennetix.elvilio.notification.INotificationCtrl$Proxy", Reflection.getOrCreateKotlinClass(NotificationCtrlProxy.class));
        // Touching these companions initializes their classes, so their own registration runs too.
        Notification2.Companion.getClass();
        Notifications.Companion.getClass();
        return true;
    }
}

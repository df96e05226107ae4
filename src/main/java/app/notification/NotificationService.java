package app.notification;

import app.elvilio.ClassRegistry;
import app.elvilio.CborSerializers;
import app.elvilio.BinderSerializer;
import app.vbinder.VBinderInterface;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.Serializable;

import java.util.concurrent.ConcurrentHashMap;

@Serializable(with = BinderSerializer.class)
public interface NotificationService extends VBinderInterface {
    CborSerializers Companion = CborSerializers.INSTANCE;

    Object connect(NotificationCtrl ctrl, Continuation<? super Unit> continuation);

    Object setVibrate(boolean enabled, Continuation<? super Unit> continuation);

    /**
     * This field initializer runs begin$ once, when the interface initializes.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        // Loads the registry class before registering.
        ConcurrentHashMap registry = ClassRegistry.typeMap;
        ClassRegistry.register("com.fennetix.elvilio.notification.INotificationService", Reflection.getOrCreateKotlinClass(NotificationService.class));
        ClassRegistry.register("com.fennetix.elvilio.notification.INotificationService$Proxy", Reflection.getOrCreateKotlinClass(NotificationServiceProxy.class));
        // This initializes NotificationCtrl too, so its names are registered alongside these.
        NotificationCtrl.Companion.getClass();
        return true;
    }
}

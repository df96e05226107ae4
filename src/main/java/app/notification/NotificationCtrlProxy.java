package app.notification;

import app.elvilio.BinderDispatcher;
import app.elvilio.NativeHandle;
import app.elvilio.Notification2;
import app.elvilio.SharedHandle;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Remote side of INotificationCtrl: each call goes to the device under codes 1-5. */
public final class NotificationCtrlProxy implements NotificationCtrl, NativeHandle {
    private final BinderDispatcher dispatcher;
    private final SharedHandle remote;

    public NotificationCtrlProxy(BinderDispatcher dispatcher, SharedHandle remote) {
        this.dispatcher = dispatcher;
        this.remote = remote;
    }

    @Override
    public String descriptor() {
        return "com.fennetix.elvilio.notification.INotificationCtrl";
    }

    @Override
    public long nativeHandle() {
        return remote.getHandleId();
    }

    @Override
    public void close() {
        remote.close();
    }

    @Override
    public Object registerClient(Notification2 notification, Continuation<? super Unit> continuation) {
        return dispatcher.invokeHandle(remote, 1, new Object[]{notification}, continuation);
    }

    @Override
    public Object postNotification(String text, Continuation<? super Unit> continuation) {
        return dispatcher.invokeHandle(remote, 2, new Object[]{text}, continuation);
    }

    @Override
    public Object cancelNotifications(List<Notification2> items, Continuation<? super Unit> continuation) {
        return dispatcher.invokeHandle(remote, 3, new Object[]{items}, continuation);
    }

    @Override
    public Object setDoNotDisturb(boolean enabled, Continuation<? super Unit> continuation) {
        return dispatcher.invokeHandle(remote, 4, new Object[]{enabled}, continuation);
    }

    @Override
    public Object setVibrate(boolean enabled, Continuation<? super Unit> continuation) {
        return dispatcher.invokeHandle(remote, 5, new Object[]{enabled}, continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object onTransact(int code, Object[] args, Continuation<? super Object> continuation) {
        Continuation<? super Unit> c = (Continuation<? super Unit>) (Continuation<?>) continuation;
        switch (code) {
            case 1: return registerClient((Notification2) args[0], c);
            case 2: return postNotification((String) args[0], c);
            case 3: return cancelNotifications((List<Notification2>) args[0], c);
            case 4: return setDoNotDisturb((Boolean) args[0], c);
            case 5: return setVibrate((Boolean) args[0], c);
            default: throw new IllegalArgumentException("Unknown method");
        }
    }
}

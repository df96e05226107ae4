package app.notification;

import app.elvilio.BinderDispatcher;
import app.elvilio.NativeHandle;
import app.elvilio.SharedHandle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Remote side of INotificationService: connect (code 1) and setVibrate (code 2). */
public final class NotificationServiceProxy implements NotificationService, NativeHandle {
    private final BinderDispatcher dispatcher;
    private final SharedHandle remote;

    public NotificationServiceProxy(BinderDispatcher dispatcher, SharedHandle remote) {
        this.dispatcher = dispatcher;
        this.remote = remote;
    }

    @Override
    public String descriptor() {
        return "com.fennetix.elvilio.notification.INotificationService";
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
    public Object connect(NotificationCtrl ctrl, Continuation<? super Unit> continuation) {
        return dispatcher.invokeHandle(remote, 1, new Object[]{ctrl}, continuation);
    }

    @Override
    public Object setVibrate(boolean enabled, Continuation<? super Unit> continuation) {
        return dispatcher.invokeHandle(remote, 2, new Object[]{enabled}, continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object onTransact(int code, Object[] args, Continuation<? super Object> continuation) {
        Continuation<? super Unit> c = (Continuation<? super Unit>) (Continuation<?>) continuation;
        switch (code) {
            case 1: return connect((NotificationCtrl) args[0], c);
            case 2: return setVibrate((Boolean) args[0], c);
            default: throw new IllegalArgumentException("Unknown method");
        }
    }
}

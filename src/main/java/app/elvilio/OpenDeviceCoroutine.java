/*
 * Coroutine body that makes sure a UsbDeviceManager has a UdiskConnection. It first checks
 * permission, then works under the manager's lock, refusing a closed manager. If no connection
 * exists, it clears the cached auth session and USB session and creates a new UdiskConnection from
 * the context and manager. invokeSuspend never suspends and returns Unit directly. Each invoke
 * runs a fresh copy made by create, so the scope field belongs to one run.
 */
package app.elvilio;

import android.content.Context;
import app.usb3.PasswordAuthFlow;
import app.usb3.UdiskConnection;
import app.usb3.UsbDeviceManager;
import app.usb3.ElviLioSession;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OpenDeviceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final UsbDeviceManager manager;
    public final Context context;

    public OpenDeviceCoroutine(UsbDeviceManager manager, Context context, Continuation completion) {
        // Arity 2 matches Function2: the scope, then the completion.
        super(2, completion);
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) value;
        return ((OpenDeviceCoroutine) this.create((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Each call builds a new instance for the given completion and stores the scope value on it.
     */
    public final Continuation create(Continuation completion, Object value) {
        OpenDeviceCoroutine coroutine = new OpenDeviceCoroutine(this.manager, this.context, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure, before any device work
        // starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope sessionScope = (CoroutineScope) this.scope;
        // Permission is checked before the lock is taken, and a missing permission throws
        // IllegalStateException.
        if (!this.manager.hasPermission(this.context)) {
            throw new IllegalStateException("Need permission on device");
        } else {
            UsbDeviceManager deviceManager = this.manager;
            Context deviceContext = this.context;
            // Locks on the manager, so two calls on it cannot both see no connection and
            // each create one.
            synchronized (deviceManager) {
                // A closed manager throws, so no connection is created after close.
                if ((Boolean) deviceManager.closed.getValue()) {
                    throw new IllegalStateException("Already closed");
                }

                // When a connection already exists, nothing is changed, so repeated calls leave
                // the current connection in place.
                if (deviceManager.udiskConnection == null) {
                    PasswordAuthFlow cachedSession = deviceManager.cachedSession;
                    if (cachedSession != null) {
                        // The cached auth flow's transport is closed before the USB session, and
                        // each reference is set to null after closing.
                        cachedSession.transport.close();
                    }

                    deviceManager.cachedSession = null;
                    UdiskConnection udiskConnection = deviceManager.udiskConnection;
                    if (udiskConnection != null) {
                        udiskConnection.shutdown();
                    }

                    deviceManager.udiskConnection = null;
                    ElviLioSession usbSession = deviceManager.usbSession;
                    if (usbSession != null) {
                        usbSession.close();
                    }

                    deviceManager.usbSession = null;
                    // session is usbSession under the screens' name: it is cleared with it.
                    deviceManager.session = null;
                    // The new connection is built from the context and the manager itself.
                    deviceManager.udiskConnection = new UdiskConnection(deviceContext, deviceManager);
                }

                return Unit.INSTANCE;
            }
        }
    }



    /** BaseContinuationImpl.create in its (value, completion) order. */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}

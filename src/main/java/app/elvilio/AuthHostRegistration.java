/*
 * Runs one host-registration step against a USB session as a suspendable lambda. The host name's
 * UTF-8 bytes become a request built with the password store's key, the request goes through the
 * session's transform, the reply is stored back under the key, and then the device is committed.
 * The byInit flag picks the encryptKey/storeEncrypted pair or the decryptKey/storeDecrypted pair,
 * and the two branches are otherwise identical. invoke copies the lambda through create and runs
 * invokeSuspend, which finishes without suspending and returns Boolean.TRUE only when commit
 * succeeds.
 */
package app.elvilio;

import android.util.Log;
import app.crypto.PasswordStore;
import app.usb3.PasswordAuthFlow;
import app.usb3.UsbDeviceManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

public final class AuthHostRegistration extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PasswordAuthFlow device;
    public final boolean byInit;
    public final String hostName;

    public AuthHostRegistration(PasswordAuthFlow device, boolean byInit, String hostName,
                                Continuation completion) {
        // Arity 2: the lambda takes a coroutine scope plus its continuation.
        super(2, completion);
        this.device = device;
        this.byInit = byInit;
        this.hostName = hostName;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        // Each invocation works on a fresh instance from create, so the captured device, flag and
        // host name are reused while the continuation is new.
        return ((AuthHostRegistration)this.create(coroutineScope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AuthHostRegistration(this.device, this.byInit, this.hostName, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure, before any device work starts.
        ResultKt.throwOnFailure(result);
        PasswordAuthFlow device = this.device;
        boolean byInit = this.byInit;
        PasswordStore store = device.store;
        String hostName = this.hostName;
        Number activeKey = null;
        UsbDeviceManager usbDevice = device.usbDevice;
        try {
            if (byInit) {
                PayloadCodec session = usbDevice.getSession();
                byte[] bytes = hostName.getBytes(Charsets.UTF_8);
                Number key = store.key;
                byte[] request;
                if (key != null) {
                    // A zero key counts as no key. The request is then an empty byte array, as it
                    // also is when there is no key or encryptKey returns null, and the session is
                    // still called with it.
                    if (key.longValue() == 0L) {
                        key = null;
                    }
                    if (key != null) {
                        request = PasswordStore.encryptKey(key.longValue(), bytes);
                        if (request == null) {
                            request = new byte[0];
                        }
                    } else {
                        request = new byte[0];
                    }
                } else {
                    request = new byte[0];
                }
                byte[] response = session.transform(request);
                // The key is read again after the transform, and the reply is stored only if that
                // key is non-null and non-zero, so with a key of 0 the response is dropped.
                Number responseKey = store.key;
                if (responseKey != null) {
                    if (responseKey.longValue() != 0L) {
                        activeKey = responseKey;
                    }
                    if (activeKey != null) {
                        PasswordStore.storeEncrypted(activeKey.longValue(), response);
                    }
                }
            } else {
                // Same key rules as the byInit branch, with decryptKey building the request and
                // storeDecrypted keeping the reply.
                PayloadCodec session = usbDevice.getSession();
                byte[] bytes = hostName.getBytes(Charsets.UTF_8);
                Number key = store.key;
                byte[] request;
                if (key != null) {
                    if (key.longValue() == 0L) {
                        key = null;
                    }
                    if (key != null) {
                        request = PasswordStore.decryptKey(key.longValue(), bytes);
                        if (request == null) {
                            request = new byte[0];
                        }
                    } else {
                        request = new byte[0];
                    }
                } else {
                    request = new byte[0];
                }
                byte[] response = session.transform(request);
                Number responseKey = store.key;
                if (responseKey != null) {
                    if (responseKey.longValue() != 0L) {
                        activeKey = responseKey;
                    }
                    if (activeKey != null) {
                        PasswordStore.storeDecrypted(activeKey.longValue(), response);
                    }
                }
            }
            // A failing commit returns FALSE without logging; only failures before it reach the
            // outer handler.
            try {
                device.commit();
                return Boolean.TRUE;
            } catch (Exception e) {
                return Boolean.FALSE;
            }
        } catch (Exception e) {
            // Any exception from the session or store in either branch ends here with FALSE, and
            // the flag is logged so the branches can be told apart.
            Log.w("AuthFlow", "add host failed, byInit=" + byInit, e);
            return Boolean.FALSE;
        }
    }
}

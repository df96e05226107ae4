/*
 * Declares clipboard control calls as suspending methods that each take a Continuation. It also
 * registers this interface and ClipboardProxy in ClassRegistry under their remote class names. The
 * registration runs from registerTypes() when the interface's static field registered is
 * initialized.
 */
package app.elvilio;

import app.vbinder.BinderInterface;

import java.util.concurrent.ConcurrentHashMap;

@G7.f_2(with = FirstCallContinuation.class)
public interface  IClipboardCtrl extends  BinderInterface {
    ListSerializerProvider Companion = ListSerializerProvider.INSTANCE;

    /**
     * registerTypes() runs during the interface's static initialization, so both registry entries
     * exist once registered has been read.
     */
    boolean registered = registerTypes();
    static boolean registerTypes() {
        // Reading the map makes sure the registry is initialized first.
        ConcurrentHashMap concurrentHashMap = ClassRegistry.typeMap;
        f6.u_2 reflectionFactory = f6.t_2.a;
        ClassRegistry.register(
                "com.fennetix.elvilio.clipboard.IClipboardCtrl",
                reflectionFactory.b(IClipboardCtrl.class)
        );
        ClassRegistry.register(
                "com.fennetix.elvilio.clipboard.IClipboardCtrl$Proxy",
                reflectionFactory.b(ClipboardProxy.class)
        );
        return true;
    }


    Object setClipboardText(String text,  kotlin.coroutines.Continuation continuation);

    Object setEnabled(boolean enabled,  kotlin.coroutines.Continuation continuation);

    Object isEnabled(boolean enabled,  kotlin.coroutines.Continuation continuation);
}

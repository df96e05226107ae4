/*
 * Declares a coroutine-based binder interface with status and mode calls, serialized by
 * FirstCallContinuation. When the interface is first initialised, it registers itself and
 * GeoCtrlProxy under their binder descriptor names.
 */
package app.elvilio;

import app.ipc.BaseInterface;
import app.ui.PopupWindowHelper;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.Serializable;

@Serializable(with = FirstCallContinuation.class)
public interface GeoCtrl extends BaseInterface {
    SerializerProvider2 Companion = SerializerProvider2.INSTANCE;
    /**
     * Initialising this field runs begin$(), so the registration happens once, when the interface
     * is initialised.
     */
    boolean begin$ = begin$();

    // Registers the interface and its proxy under their binder descriptors.
    static boolean begin$() {
        ConcurrentHashMap typeMap = ClassRegistry.typeMap;
        PopupWindowHelper.register("com.fennetix.elvilio.gnss.IGeoCtrl", Reflection.getOrCreateKotlinClass(GeoCtrl.class));
        PopupWindowHelper.register("com.fennetix.elvilio.gnss.IGeoCtrl$Proxy", Reflection.getOrCreateKotlinClass(GeoCtrlProxy.class));
        return true;
    }

    Object getStatus(kotlin.coroutines.Continuation continuation);

    Object setMode(int mode, kotlin.coroutines.Continuation continuation);
}

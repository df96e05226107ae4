package app.elvilio;

import app.vbinder.VBinderInterface;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.Serializable;

@Serializable(
        with = BinderSerializer.class
)
public interface CamService extends VBinderInterface {
    SerializerCompanion2 Companion = SerializerCompanion2.INSTANCE;
    /**
     * Interface fields are initialised once, when CamService is first initialised, so both
     * registrations run at that moment.
     */
    boolean begin$ = begin$();

    // Registers the service interface and its proxy under their remote names.
    static boolean begin$() {
        ConcurrentHashMap registry = ClassRegistry.typeMap;
        ClassRegistry.register("com.fennetix.elvilio.camera.ICamService", Reflection.getOrCreateKotlinClass(CamService.class));
        ClassRegistry.register("com.fennetix.elvilio.camera.ICamService$Proxy", Reflection.getOrCreateKotlinClass(CamServiceProxy.class));
        // Reading ICamCtrl.Companion forces ICamCtrl to initialise, which runs its static setup.
        ICamCtrl.Companion.getClass();
        return true;
    }

}

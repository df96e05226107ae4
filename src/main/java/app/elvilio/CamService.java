/*
 * Registers the remote service interface and its proxy class with ServiceRegistry. The
 * registration runs once, through the begin$ field's initializer, when CamService is first
 * initialized.
 */
package app.elvilio;

import app.ipc.RemoteService;
import app.registry.ServiceRegistry;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.Serializable;

@Serializable(
        with = ContinuationBase.class
)
public interface CamService extends RemoteService {
    SerializerCompanion Companion = SerializerCompanion.instance;
    boolean begin$ = begin$();

    // Registers the service interface and its proxy under their remote names.
    static boolean begin$() {
        // TypeRegistry.entries and ICamCtrl.Companion are read only so that those classes are
        // initialized around the registration.
        ConcurrentHashMap registry = TypeRegistry.entries;
        ServiceRegistry.register("com.fennetix.elvilio.camera.ICamService", Reflection.getOrCreateKotlinClass(CamService.class));
        ServiceRegistry.register("com.fennetix.elvilio.camera.ICamService$Proxy", Reflection.getOrCreateKotlinClass(CamServiceProxy.class));
        ICamCtrl.Companion.getClass();
        return true;
    }

}

/*
 * Remote service interface serialized with ContinuationBase. Loading it registers two wire names
 * with PopupWindowHelper: one for the interface itself and one, ending in $Proxy, for
 * ManagementStub.
 */
package app.elvilio;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.Serializable;
import registry.PopupWindowHelper;
import remote.RemoteService;

@Serializable(
   with = ContinuationBase.class
)
public interface ManagementService extends RemoteService {
   LabelSerializerCompanion Companion = LabelSerializerCompanion.INSTANCE;
   /**
    * This is a method call, not a constant, so the first read of registered initializes the
    * interface and runs registerDescriptors exactly once.
    */
   boolean registered = registerDescriptors();

   /**
    * Always returns true; its only effect is the two registrations.
    */
   static boolean registerDescriptors() {
      // Reading the map makes sure ClassRegistry is initialized first.
      ConcurrentHashMap typeMap = ClassRegistry.typeMap;
      PopupWindowHelper.register("com.fennetix.elvilio.manage.IManagementService", Reflection.getOrCreateKotlinClass(ManagementService.class));
      PopupWindowHelper.register("com.fennetix.elvilio.manage.IManagementService$Proxy", Reflection.getOrCreateKotlinClass(ManagementStub.class));
      return true;
   }
}

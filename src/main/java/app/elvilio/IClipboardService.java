package app.elvilio;

import kotlinx.serialization.Serializable;
import app.vbinder.VBinderInterface;
import kotlin.jvm.internal.Reflection;
import java.util.concurrent.ConcurrentHashMap;

@Serializable(
   with = BinderSerializer.class
)
public interface IClipboardService extends VBinderInterface {
   SerializerHolder Companion = SerializerHolder.INSTANCE;
   /**
    * Initialising the interface registers the service and proxy names and also initialises
    * IClipboardCtrl's companion.
    */
   boolean begin$ = begin$();
   static boolean begin$() {
      ConcurrentHashMap typeMap = ClassRegistry.typeMap;
      ClassRegistry.register("com.fennetix.elvilio.clipboard.IClipboardService", Reflection.getOrCreateKotlinClass(IClipboardService.class));
      ClassRegistry.register("com.fennetix.elvilio.clipboard.IClipboardService$Proxy", Reflection.getOrCreateKotlinClass(ClipboardServiceProxy.class));
      IClipboardCtrl.Companion.getClass();
      return true;
   }
}

package app.elvilio;

import kotlinx.serialization.Serializable;
import app.vbinder.VBinderInterface;
import kotlin.jvm.internal.Reflection;
import java.util.concurrent.ConcurrentHashMap;

@Serializable(
   with = BinderSerializer.class
)
public interface IAdbProxy extends VBinderInterface {
   ByteSerializers Companion = ByteSerializers.INSTANCE;
   /**
    * Initialising the interface registers its type and proxy names and also initialises ISocket's
    * companion.
    */
   boolean begin$ = begin$();
   static boolean begin$() {
      ConcurrentHashMap typeMap = ClassRegistry.typeMap;
      ClassRegistry.register("com.fennetix.elvilio.adbp.IAdbProxy", Reflection.getOrCreateKotlinClass(IAdbProxy.class));
      ClassRegistry.register("com.fennetix.elvilio.adbp.IAdbProxy$Proxy", Reflection.getOrCreateKotlinClass(AdbProxyClient.class));
      ISocket.Companion.getClass();
      return true;
   }
}

/*
 * Binder interface whose static initializer registers the interface and AdbProxyClient with
 * TypeRegistry under their com.fennetix.elvilio names; registration runs once, when begin$ is
 * first initialized.
 */
package app.elvilio;

import app.elvilio.binder.BinderInterface;
import app.elvilio.registry.TypeRegistry;
import java.util.concurrent.ConcurrentHashMap;

@G7.f_2(
   with = ContinuationBase.class
)
public interface IAdbProxy extends BinderInterface {
   ByteSerializers Companion = ByteSerializers.INSTANCE;
   boolean begin$ = begin$();
   static boolean begin$() {
      // Reading ClassRegistry.typeMap first forces that class to initialize, and touching
      // ISocket.Companion afterwards does the same for ISocket.
      ConcurrentHashMap typeMap = ClassRegistry.typeMap;
      f6.u_2 reflection = f6.t_2.a;
      TypeRegistry.register("com.fennetix.elvilio.adbp.IAdbProxy", reflection.b(IAdbProxy.class));
      TypeRegistry.register("com.fennetix.elvilio.adbp.IAdbProxy$Proxy", reflection.b(AdbProxyClient.class));
      ISocket.Companion.getClass();
      return true;
   }
}

/*
 * Binder interface whose static initializer registers the interface and ClipboardServiceProxy with
 * TypeRegistry under their com.fennetix.elvilio names; registration runs once, when begin$ is
 * initialized.
 */
package app.elvilio;

import app.elvilio.binder.BinderInterface;
import app.elvilio.registry.TypeRegistry;
import java.util.concurrent.ConcurrentHashMap;

@G7.f_2(
   with = ContinuationBase.class
)
public interface IClipboardService extends BinderInterface {
   PayloadSerializers Companion = PayloadSerializers.INSTANCE;
   boolean begin$ = begin$();
   static boolean begin$() {
      // Reading ClassRegistry.typeMap forces that class to initialize first, and touching
      // IClipboardCtrl.Companion afterwards initializes IClipboardCtrl too.
      ConcurrentHashMap typeMap = ClassRegistry.typeMap;
      f6.u_2 reflection = f6.t_2.a;
      TypeRegistry.register("com.fennetix.elvilio.clipboard.IClipboardService", reflection.b(IClipboardService.class));
      TypeRegistry.register("com.fennetix.elvilio.clipboard.IClipboardService$Proxy", reflection.b(ClipboardServiceProxy.class));
      IClipboardCtrl.Companion.getClass();
      return true;
   }
}

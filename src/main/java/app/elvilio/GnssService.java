/*
 * A remote interface whose initialized field runs begin when the interface is initialized. begin
 * registers the two interface name strings with PopupWindowHelper, against this type and
 * GnssServiceStub. Reading the ClassRegistry, GeoCtrl and GeoData statics there also triggers
 * those classes' initialization.
 */
package app.elvilio;

import app.binder.RemoteInterface;
import app.checks.ReflectionHolder;
import app.checks.TypeFactory;
import app.serialization.UseSerializer;
import app.widget.PopupWindowHelper;
import java.util.concurrent.ConcurrentHashMap;

@UseSerializer(
   with = ContinuationBase.class
)
public interface GnssService extends RemoteInterface {

   EventSerializerFactory Companion = EventSerializerFactory.INSTANCE;
   boolean initialized = begin();


   static boolean begin() {
      ConcurrentHashMap typeMap = ClassRegistry.typeMap;
      TypeFactory factory = ReflectionHolder.factory;
      PopupWindowHelper.register("com.fennetix.elvilio.gnss.IGnssService", factory.typeOf(GnssService.class));
      PopupWindowHelper.register("com.fennetix.elvilio.gnss.IGnssService$Proxy", factory.typeOf(GnssServiceStub.class));
      GeoCtrl.Companion.getClass();
      GeoData.Companion.getClass();
      return true;
   }
}

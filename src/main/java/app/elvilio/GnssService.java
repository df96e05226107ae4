package app.elvilio;

import kotlinx.serialization.Serializable;
import app.vbinder.VBinderInterface;
import kotlin.jvm.internal.Reflection;
import java.util.concurrent.ConcurrentHashMap;

@Serializable(
   with = BinderSerializer.class
)
public interface GnssService extends VBinderInterface {

   EventSerializerFactory Companion = EventSerializerFactory.INSTANCE;
   /**
    * Initializing this field runs begin once, when the interface itself initializes.
    */
   boolean initialized = begin();


   static boolean begin() {
      ConcurrentHashMap typeMap = ClassRegistry.typeMap;
      // Registers the interface and its proxy name against their types.
      ClassRegistry.register("com.fennetix.elvilio.gnss.IGnssService", Reflection.getOrCreateKotlinClass(GnssService.class));
      ClassRegistry.register("com.fennetix.elvilio.gnss.IGnssService$Proxy", Reflection.getOrCreateKotlinClass(GnssServiceStub.class));
      // Reading each Companion field initializes GeoCtrl and GeoData.
      GeoCtrl.Companion.getClass();
      GeoData.Companion.getClass();
      return true;
   }
}

package app.elvilio;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public abstract class ClassRegistry {
   public static final ConcurrentHashMap typeMap = new ConcurrentHashMap<>();
   public static final ConcurrentHashMap typeCache = new ConcurrentHashMap<>();

   static {
      // Runs once, when the class is first used, so kotlin.Unit is registered before typeMap or
      // typeCache are read.
      ClassRegistry.register("kotlin.Unit", Reflection.getOrCreateKotlinClass(Unit.class));
   }

   // Wire name -> class in typeMap, class -> wire name in typeCache.
   public static void register(String name, KClass type) {
      typeMap.put(name, type);
      typeCache.put(type, name);
   }

   /**
    * The callbacks the microphone encoder queues each frame with (see BatteryMonitor.enqueue):
    * kind 6 is the drop test on the frame's flags when the queue is full (any frame but codec
    * config may be dropped), kind 7 the callback run when a frame leaves the queue (nothing to
    * release for a frame copied into its own array).
    */
   public static final class Mapper implements kotlin.jvm.functions.Function1<Object, Object> {
      public final int kind;

      public Mapper(int kind) {
         this.kind = kind;
      }

      @Override
      public Object invoke(Object value) {
         if (this.kind == 6) {
            return value == null || (((Integer) value) & android.media.MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0;
         }
         return kotlin.Unit.INSTANCE;
      }
   }
}

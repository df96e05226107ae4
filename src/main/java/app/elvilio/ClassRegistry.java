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
}

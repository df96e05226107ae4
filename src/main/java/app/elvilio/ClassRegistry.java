package app.elvilio;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import registry.PopupWindowHelper;

public abstract class ClassRegistry {
   public static final ConcurrentHashMap typeMap = new ConcurrentHashMap<>();
   public static final ConcurrentHashMap typeCache = new ConcurrentHashMap<>();

   static {
      // Runs once, when the class is first used, so kotlin.Unit is registered before typeMap or
      // typeCache are read.
      PopupWindowHelper.register("kotlin.Unit", Reflection.getOrCreateKotlinClass(Unit.class));
   }
}

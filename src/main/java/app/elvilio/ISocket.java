package app.elvilio;

import app.vbinder.VBinderInterface;
import kotlin.jvm.internal.Reflection;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.Serializable;

@Serializable(with = BinderSerializer.class)
public interface ISocket extends VBinderInterface {
    SerializerHolder Companion = SerializerHolder.INSTANCE;
    /**
     * This runs when the interface is first initialized, so both wire names are registered before
     * any lookup can happen.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        // Reading the map initializes ClassRegistry before anything is registered.
        ConcurrentHashMap typeMap = ClassRegistry.typeMap;
        // The interface and its proxy are registered under separate names.
        ClassRegistry.register("com.fennetix.elvilio.adbp.ISocket", Reflection.getOrCreateKotlinClass(ISocket.class));
        ClassRegistry.register("com.fennetix.elvilio.adbp.ISocket$Proxy", Reflection.getOrCreateKotlinClass(AdbSocket.class));
        return true;
    }

}

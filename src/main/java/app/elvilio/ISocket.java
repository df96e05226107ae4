/*
 * Declares a remote socket interface with no calls beyond those of RemoteInterface. Initializing
 * it, on the first read of Companion or begin$, registers ISocket, and AdbSocket as its Proxy,
 * under the adbp names in TypeRegistry.
 */
package app.elvilio;

import java.util.concurrent.ConcurrentHashMap;

import app.registry.TypeRegistry;
import app.remote.RemoteInterface;
import kotlinx.serialization.Serializable;

@Serializable(with = RemoteInterfaceSerializer.class)
public interface ISocket extends RemoteInterface {
    SerializerHolder Companion = SerializerHolder.INSTANCE;
    boolean begin$ = begin$();

    static boolean begin$() {
        // Reading the map initializes ClassRegistry before anything is registered.
        ConcurrentHashMap typeMap = ClassRegistry.typeMap;
        f6.u_2 reflection = f6.t_2.a;
        TypeRegistry.register("com.fennetix.elvilio.adbp.ISocket", reflection.b(ISocket.class));
        TypeRegistry.register("com.fennetix.elvilio.adbp.ISocket$Proxy", reflection.b(AdbSocket.class));
        return true;
    }

}

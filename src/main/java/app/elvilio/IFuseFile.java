/*
 * Declares the remote file-handle interface: open, read by offset and count, write bytes at an
 * offset, truncate, flush and size queries, each suspending through a Continuation. Initializing
 * the interface, on the first read of Companion or begin$, registers only IFuseFile itself, with
 * no proxy class.
 */
package app.elvilio;

import java.util.concurrent.ConcurrentHashMap;

import app.registry.TypeRegistry;
import app.remote.RemoteInterface;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.Serializable;

@Serializable(with = RemoteInterfaceSerializer.class)
public interface IFuseFile extends RemoteInterface, FuseFileCalls {
    ExceptionSerializerFactory Companion = ExceptionSerializerFactory.INSTANCE;
    boolean begin$ = begin$();

    static boolean begin$() {
        // Reading the map initializes ClassRegistry before anything is registered.
        ConcurrentHashMap typeMap = ClassRegistry.typeMap;
        TypeRegistry.register("com.fennetix.elvilio.sharedfolder.IFuseFile", f6.t_2.a.b(IFuseFile.class));
        return true;
    }

    Object flush(Continuation continuation);

    Object getSize(Continuation continuation);

    Object open(Continuation continuation);

    Object read(long offset, int count, Continuation continuation);

    Object truncate(int offset, Continuation continuation);

    Object write(long offset, byte[] data, Continuation continuation);
}

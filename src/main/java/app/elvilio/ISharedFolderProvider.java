/*
 * Declares the shared-folder remote interface: root listing, attributes, directory reads and
 * creation, file creation and writing, and move, rename and remove, all suspending through a
 * Continuation. Its initialization registers the interface and SharedFolderProxy, then reads other
 * companions so their classes initialize too.
 */
package app.elvilio;

import java.util.concurrent.ConcurrentHashMap;

import app.registry.TypeRegistry;
import app.remote.RemoteInterface;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.Serializable;

@Serializable(with = RemoteInterfaceSerializer.class)
public interface ISharedFolderProvider extends RemoteInterface, SharedFolderCalls {
    ByteSerializerProvider Companion = ByteSerializerProvider.INSTANCE;
    boolean begin$ = begin$();

    static boolean begin$() {
        // Reading the map initializes ClassRegistry before anything is registered.
        ConcurrentHashMap typeMap = ClassRegistry.typeMap;
        f6.u_2 reflection = f6.t_2.a;
        TypeRegistry.register("com.fennetix.elvilio.sharedfolder.ISharedFolderProvider", reflection.b(ISharedFolderProvider.class));
        TypeRegistry.register("com.fennetix.elvilio.sharedfolder.ISharedFolderProvider$Proxy", reflection.b(SharedFolderProxy.class));

        // Initialize other companions
        RootMetadata.Companion.getClass();
        // Each of these reads, including RootMetadata's just above, only forces the holding class
        // to initialize; the getClass() results are discarded.
        DocumentMetadata.Companion.getClass();
        DocumentsMetadata.Companion.getClass();
        // Reading IFuseFile.Companion initializes IFuseFile, which runs its own begin$, so the
        // file interface is registered whenever this one is.
        IFuseFile.Companion.getClass();
        return true;
    }

    Object createFile(String path, String name, Continuation continuation);

    Object getAttributes(String root, Continuation continuation);

    Object listRoots(Continuation continuation);

    Object makeDirectory(String path, String name, Continuation continuation);

    Object moveEntry(String fromRoot, String toRoot, String path, Continuation continuation);

    Object readDir(String path, String path2, Continuation continuation);

    Object removeEntry(String path, Continuation continuation);

    Object renameEntry(String fromRoot, String toRoot, String path, Continuation continuation);

    Object writeFile(String path, String mode, Continuation continuation);
}

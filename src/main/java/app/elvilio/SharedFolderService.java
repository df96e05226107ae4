/*
 * Declares the shared-folder remote interface, serialized through ContinuationBase. Because begin$
 * is a static field initializer, its registrations run once, when the interface itself is first
 * initialized, for example by reading Companion.
 */
package app.elvilio;

import ipc.RemoteInterface;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.Serializable;
import app.elvilio.ClassRegistry;

@Serializable(
        with = ContinuationBase.class
)
public interface SharedFolderService extends RemoteInterface {
    SharedFolderServiceCompanion Companion = SharedFolderServiceCompanion.INSTANCE;
    boolean begin$ = begin$();

    // Registers the service and its proxy under their serial names.
    static boolean begin$() {
        ConcurrentHashMap registered = SerialRegistry.entries;
        ClassRegistry.register("com.fennetix.elvilio.sharedfolder.ISharedFolderService", Reflection.getOrCreateKotlinClass(SharedFolderService.class));
        ClassRegistry.register("com.fennetix.elvilio.sharedfolder.ISharedFolderService$Proxy", Reflection.getOrCreateKotlinClass(SharedFolderProxy2.class));
        // Reading the field initializes SharedFolderProvider if it has not been initialized yet;
        // the getClass call only uses the value.
        SharedFolderProvider.Companion.getClass();
        return true;
    }
}

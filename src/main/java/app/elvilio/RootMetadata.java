package app.elvilio;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RootMetadata {
    public static final StackTraceElementSerializerHolder Companion = new StackTraceElementSerializerHolder();
    public final long availableBytes;

    static {
        // reading the registry makes sure it is initialized before this class registers itself
        ConcurrentHashMap registry = ClassRegistry.typeMap;
        // Registers under this exact serial name, so renaming the string changes the registered
        // key.
        ClassRegistry.register("com.fennetix.elvilio.sharedfolder.RootMetadata", Reflection.getOrCreateKotlinClass(RootMetadata.class));
    }

    /**
     * Bit 1 of seenFields marks availableBytes as present. Without it the constructor never
     * completes: if throwMissingFieldException returns, throw null raises a NullPointerException.
     */
    public RootMetadata(long availableBytes, int seenFields) {
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, RootMetadataSerializer.descriptor);
            throw null;
        }
        this.availableBytes = availableBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RootMetadata)) {
            return false;
        }
        return this.availableBytes == ((RootMetadata) obj).availableBytes;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.availableBytes);
    }

    @Override
    public final String toString() {
        return "RootMetadata(availableBytes=" + this.availableBytes + ")";
    }

    /**
     * Direct construction skips the seen-field check.
     */
    public RootMetadata(long availableBytes) {
        this.availableBytes = availableBytes;
    }
}

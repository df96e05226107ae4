package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * One stack frame of a SerializableException: file, class and method names and the line number.
 */
@Serializable
public final class SerializableStackTraceElement {
    public static final PayloadSerializerCompanion Companion = new PayloadSerializerCompanion();
    public final String fileName;
    public final String className;
    public final String methodName;
    public final int lineNumber;

    public SerializableStackTraceElement(int seen, int lineNumber, String fileName, String className, String methodName) {
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, SerializableStackTraceElementSerializer.descriptor);
            throw null;
        }
        this.fileName = fileName;
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }

    public SerializableStackTraceElement(String fileName, String className, String methodName, int lineNumber) {
        this.fileName = fileName;
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SerializableStackTraceElement)) {
            return false;
        }
        SerializableStackTraceElement that = (SerializableStackTraceElement) other;
        return Intrinsics.areEqual(this.fileName, that.fileName) && Intrinsics.areEqual(this.className, that.className)
                && Intrinsics.areEqual(this.methodName, that.methodName) && this.lineNumber == that.lineNumber;
    }

    @Override
    public int hashCode() {
        int result = this.fileName == null ? 0 : this.fileName.hashCode();
        result = result * 31 + (this.className == null ? 0 : this.className.hashCode());
        result = result * 31 + (this.methodName == null ? 0 : this.methodName.hashCode());
        return result * 31 + this.lineNumber;
    }

    @Override
    public String toString() {
        return "SerializableStackTraceElement(fileName=" + this.fileName + ", className=" + this.className
                + ", methodName=" + this.methodName + ", lineNumber=" + this.lineNumber + ')';
    }
}

// kotlin.ResultKt.throwOnFailure / kotlin.io.CloseableKt.closeFinally under the name the code calls.
package android.support.v4.media.session;

import java.io.Closeable;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}

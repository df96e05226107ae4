/*
 * Opens a PasswordStore keyed by a serial number in the application's files directory, either to
 * test its validity or to reset its stored value. Both methods close the store exactly once: the
 * success path calls close(), and the failure path closes it through AutoCloseableKt.closeFinally
 * before rethrowing.
 */
package app.elvilio;

import android.app.Application;
import app.storage.PasswordStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jdk7.AutoCloseableKt;

public final class SerialStorage {
    /**
     * Opens the store named by the serial in the app's files directory. It closes the store on
     * both paths and rethrows any failure after passing it to AutoCloseableKt.closeFinally.
     */
    public static boolean checkSerial(Application application, String serialNumber) {
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        String absolutePath = application.getFilesDir().getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        PasswordStore passwordStore = new PasswordStore(serialNumber, absolutePath);
        boolean valid;
        try {
            valid = passwordStore.isValid();
        } catch (Throwable th) {
            // The throw inside try/finally rethrows th after the finally block has closed the
            // store with th as the primary failure.
            try {
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(passwordStore, th);
            }
        }
        // close() runs only on the success path, because the catch block always rethrows.
        passwordStore.close();
        return valid;
    }

    /**
     * Calls PasswordStore.reset only when the stored value is present and not zero; for example,
     * 42 is passed on, while null or 0 does nothing.
     */
    public static void resetStoredValue(Application application, String serialNumber) {
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        String absolutePath = application.getFilesDir().getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        PasswordStore passwordStore = new PasswordStore(serialNumber, absolutePath);
        try {
            Number value = passwordStore.storedValue;
            if (value != null) {
                // Zero is turned into null so that a single null check below covers both the
                // missing case and the zero case.
                Number nonZero = value.longValue() == 0 ? null : value;
                if (nonZero != null) {
                    // reset is called on the class with the number, not on the opened store
                    // instance.
                    PasswordStore.reset(nonZero.longValue());
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(passwordStore, th);
            }
        }
        passwordStore.close();
    }
}

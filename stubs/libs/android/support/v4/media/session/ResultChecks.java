// kotlin.ResultKt.throwOnFailure under the name the code calls.
package android.support.v4.media.session;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

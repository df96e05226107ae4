// io.opentelemetry.sdk.common.CompletableResultCode under the name the code calls:
// e = ofSuccess(), f = ofFailure().
package m5;

import io.opentelemetry.sdk.common.CompletableResultCode;

public final class b_2 {
    public static final CompletableResultCode e = CompletableResultCode.ofSuccess();
    public static final CompletableResultCode f = CompletableResultCode.ofFailure();

    private b_2() {
    }
}

// io.opentelemetry.sdk.common.export.RetryPolicy under the name the code calls (a holder of the
// library's policy: its class is built only through its own factories).
package n5;

import io.opentelemetry.sdk.common.export.RetryPolicy;

public final class a {
    public final RetryPolicy real;

    public a(RetryPolicy real) {
        this.real = real;
    }
}

// io.opentelemetry.sdk.trace.TracerSharedState under the name the code calls (package-private in
// the SDK): holds the real tracer provider the stand-in span builders get their tracers from.
package io.opentelemetry.sdk;

import io.opentelemetry.api.trace.TracerProvider;

public final class p_2 {
    public final TracerProvider provider;

    public p_2(TracerProvider provider) {
        this.provider = provider;
    }
}

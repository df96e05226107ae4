// io.opentelemetry.exporter.sender.okhttp.internal.RetryInterceptor under the name the code calls
// (the library class is final, so this interceptor hands each call on to it).
package app.telemetry.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RetryInterceptor implements Interceptor {
    private final io.opentelemetry.exporter.sender.okhttp.internal.RetryInterceptor delegate;

    public RetryInterceptor(n5.a retryPolicy, A5.q_2 isRetryable) {
        delegate = new io.opentelemetry.exporter.sender.okhttp.internal.RetryInterceptor(retryPolicy.real, isRetryable);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}

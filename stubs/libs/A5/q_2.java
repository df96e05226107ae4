// A merged OpenTelemetry exporter lambda under the name the code calls; kind 20 =
// OkHttpHttpSender.isRetryable(Response): the status code is one of RetryUtil's retryable codes.
package A5;

import java.util.function.Function;

import io.opentelemetry.exporter.internal.RetryUtil;
import okhttp3.Response;

public final class q_2 implements Function<Response, Boolean> {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean apply(Response response) {
        if (kind != 20) {
            throw new UnsupportedOperationException("A5.q_2 kind " + kind);
        }
        return RetryUtil.retryableHttpResponseCodes().contains(response.code());
    }
}

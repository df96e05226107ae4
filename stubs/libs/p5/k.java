// io.opentelemetry.sdk.logs.SdkLoggerProvider under the name the code calls: the constructor the
// code uses is not public in the library, so this builds the same provider through
// SdkLoggerProvider.builder().
package p5;

import io.opentelemetry.sdk.logs.LogLimits;
import io.opentelemetry.sdk.logs.LogRecordProcessor;
import io.opentelemetry.sdk.logs.SdkLoggerProvider;
import io.opentelemetry.sdk.logs.SdkLoggerProviderBuilder;

import java.util.List;
import java.util.logging.Logger;

public final class k {
    public static final Logger l = Logger.getLogger(SdkLoggerProvider.class.getName());

    public final SdkLoggerProvider provider;

    public k(H5.a resource, A3.a logLimits, List<?> processors, m5.c_2 clock, F5.p_2 scopeConfigurator) {
        SdkLoggerProviderBuilder builder = SdkLoggerProvider.builder()
            .setResource(resource.resource)
            .setLogLimits(() -> (LogLimits) logLimits.get())
            .setClock(clock);
        for (Object processor : processors) {
            builder.addLogRecordProcessor((LogRecordProcessor) processor);
        }
        this.provider = builder.build();
    }
}

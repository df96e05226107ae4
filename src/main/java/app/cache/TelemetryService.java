package app.cache;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.resources.Resource;

import android.os.AsyncTask;

import com.fennetix.elvilio.client.app.ClientApplication;

import app.elvilio.ServiceCoroutine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.logging.Logger;

import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.api.trace.Tracer;
import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator;
import io.opentelemetry.api.baggage.propagation.W3CBaggagePropagator;
import io.opentelemetry.context.propagation.ContextPropagators;
import io.opentelemetry.context.propagation.TextMapPropagator;
import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporter;
import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporterBuilder;
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter;
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporterBuilder;
import io.opentelemetry.sdk.OpenTelemetrySdk;
import io.opentelemetry.sdk.logs.SdkLoggerProvider;
import io.opentelemetry.sdk.logs.SdkLoggerProviderBuilder;
import io.opentelemetry.sdk.logs.export.BatchLogRecordProcessor;
import io.opentelemetry.sdk.logs.export.LogRecordExporter;
import io.opentelemetry.sdk.metrics.SdkMeterProvider;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.SdkTracerProviderBuilder;
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TelemetryService {
    public static final TelemetryServiceCompanion Companion = new TelemetryServiceCompanion();
    public static final AtomicReference<TelemetryService> current = new AtomicReference<>(null);
    public final MutableStateFlow enabled;
    public final LogRecordExporter logExporter;
    public final SpanExporter spanExporter;
    public final OpenTelemetrySdk pipeline;
    public final Tracer appTracer;
    public final TelemetryPoller collector;

    /**
     * Builds the telemetry resource, persists a device id, builds the log and span exporters,
     * then assembles and starts the SDK. May throw IOException when the device id file cannot be
     * read or written.
     */
    public TelemetryService(ClientApplication application) throws IOException {
        // A new random id on every construction; it is attached under sessionKey further down,
        // unlike the device id, which survives restarts.
        String uuid = UUID.randomUUID().toString();
        this.enabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        Resource defaultResource = Resource.getDefault();
        AttributesBuilder resourceBuilder2 = Attributes.builder();
        resourceBuilder2.putAll(defaultResource.getAttributes());
        String schemaUrl = defaultResource.getSchemaUrl();
        if (schemaUrl == null) {
            schemaUrl = null;
        }
        AttributeKey appNameKey = AttributeKey.stringKey("service.name");
        // Each attribute below is added only when its key is non-null and the key's name is
        // non-empty; otherwise the resource is built without it.
        if (appNameKey != null && !appNameKey.getKey().isEmpty()) {
            resourceBuilder2.put(appNameKey, "client app");
        }
        AttributeKey deviceIdKey = AttributeKey.stringKey("device.id");
        // The device id is persisted in the app's files directory and created on first use
        File filesDir = application.getFilesDir();
        File file = new File(filesDir, "elvilio_telemetry_id.txt");
        String deviceId;
        readId: {
            // An unreadable file falls through to creating a fresh id, which overwrites the file.
            if (file.canRead()) {
                FileInputStream stream = new FileInputStream(file);
                byte[] bytes;
                try {
                    long length = file.length();
                    // A Java byte array cannot hold more than Integer.MAX_VALUE bytes, so a longer
                    // file is rejected before allocating.
                    if (length > 2147483647L) {
                        String message = "File " + file + " is too big (" + length + " bytes) to fit in memory.";
                        throw new OutOfMemoryError(message);
                    }
                    int size = (int) length;
                    bytes = new byte[size];
                    int remaining = size;
                    int offset = 0;
                    // A single read may return fewer bytes than asked, so this loops until the
                    // expected size is filled or end of stream is reached.
                    while (remaining > 0) {
                        int read = stream.read(bytes, offset, remaining);
                        if (read < 0) {
                            break;
                        }
                        remaining -= read;
                        offset += read;
                    }
                    // The file shrank after length() was taken: keep only the bytes actually read.
                    if (remaining > 0) {
                        bytes = Arrays.copyOf(bytes, offset);
                    } else {
                        // The file may have grown after length() was taken. Probe for one more
                        // byte, and if there is one, read the rest and append it after the first
                        // size bytes.
                        int read = stream.read();
                        if (read != -1) {
                            java.io.ByteArrayOutputStream extra = new java.io.ByteArrayOutputStream(8193);
                            extra.write(read);
                            kotlin.io.ByteStreamsKt.copyTo(stream, extra, 8192);
                            int total = extra.size() + size;
                            // A negative sum means the int addition overflowed, so the combined
                            // content cannot fit in one array.
                            if (total < 0) {
                                String message = "File " + file + " is too big to fit in memory.";
                                throw new OutOfMemoryError(message);
                            }
                            byte[] extraBytes = extra.toByteArray();
                            bytes = Arrays.copyOf(bytes, total);
                            kotlin.collections.ArraysKt.copyInto(extraBytes, bytes, size, 0, extra.size());
                        }
                    }
                } catch (Throwable e) {
                    // Rethrows the original failure while still closing the stream, with that
                    // failure passed along.
                    try {
                        throw e;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(stream, e);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(stream, null);
                // An empty file is treated like a missing one, so a new id is generated and
                // written.
                if (bytes.length != 0) {
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    deviceId = new String(bytes, charset);
                    break readId;
                }
            }
            deviceId = UUID.randomUUID().toString();
            FileOutputStream output = new FileOutputStream(file);
            // Encoded with the same charset used for reading, so the id reads back unchanged on
            // the next start.
            byte[] idBytes = deviceId.getBytes(kotlin.text.Charsets.UTF_8);
            output.write(idBytes);
            output.close();
        }
        if (deviceIdKey != null && !deviceIdKey.getKey().isEmpty()) {
            resourceBuilder2.put(deviceIdKey, deviceId);
        }
        AttributeKey sessionKey = AttributeKey.stringKey("session.id");
        if (sessionKey != null && !sessionKey.getKey().isEmpty()) {
            resourceBuilder2.put(sessionKey, uuid);
        }
        Resource resource = Resource.create(resourceBuilder2.build(), schemaUrl);
        // OpenTelemetry Android (its RUM config and builder, session manager, instrumentations and
        // disk-buffered exporters) is not served on Maven Central, so the SDK that its builder
        // would assemble is built here through the OpenTelemetry Java API.
        OtlpHttpLogRecordExporterBuilder logExporterBuilder = OtlpHttpLogRecordExporter.builder();
        logExporterBuilder.addHeader("User-Agent", "OTel-OTLP-Exporter-Java/1.47.0");
        // Replaces the builder's localhost default endpoint (http://localhost:4318/v1/logs).
        logExporterBuilder.setEndpoint("https://telemetry.example/v1/logs");
        this.logExporter = logExporterBuilder.build();
        OtlpHttpSpanExporterBuilder spanExporterBuilder = OtlpHttpSpanExporter.builder();
        spanExporterBuilder.addHeader("User-Agent", "OTel-OTLP-Exporter-Java/1.47.0");
        // Replaces the builder's localhost default endpoint (http://localhost:4318/v1/traces).
        spanExporterBuilder.setEndpoint("https://telemetry.example/v1/traces");
        this.spanExporter = spanExporterBuilder.build();
        SdkTracerProviderBuilder tracerProviderBuilder = SdkTracerProvider.builder();
        tracerProviderBuilder.setResource(resource);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Spans are scheduled every 5,000,000,000 ns (5 s), and each export may take up to
        // 30,000,000,000 ns (30 s).
        long spanScheduleDelayNanos = unit.toNanos(5000L);
        long spanExportTimeoutNanos = unit.toNanos(30000L);
        MeterProvider spanProcessorMeterProvider = MeterProvider.noop();
        tracerProviderBuilder.addSpanProcessor(BatchSpanProcessor.builder(this.spanExporter).setMeterProvider(spanProcessorMeterProvider).setScheduleDelay(spanScheduleDelayNanos, TimeUnit.NANOSECONDS).setExporterTimeout(spanExportTimeoutNanos, TimeUnit.NANOSECONDS).build());
        SdkTracerProvider tracerProvider = tracerProviderBuilder.build();
        SdkLoggerProviderBuilder loggerProviderBuilder = SdkLoggerProvider.builder();
        loggerProviderBuilder.setResource(resource);
        TimeUnit logUnit = TimeUnit.MILLISECONDS;
        // Logs are scheduled every 1,000,000,000 ns (1 s), with the same 30 s export timeout as
        // spans.
        long logScheduleDelayNanos = logUnit.toNanos(1000L);
        long logExportTimeoutNanos = logUnit.toNanos(30000L);
        MeterProvider logProcessorMeterProvider = MeterProvider.noop();
        loggerProviderBuilder.addLogRecordProcessor(BatchLogRecordProcessor.builder(this.logExporter).setMeterProvider(logProcessorMeterProvider).setScheduleDelay(logScheduleDelayNanos, TimeUnit.NANOSECONDS).setExporterTimeout(logExportTimeoutNanos, TimeUnit.NANOSECONDS).build());
        SdkLoggerProvider loggerProvider = loggerProviderBuilder.build();
        // The RUM builder's periodic metric reader (once a minute) exported to a buffer that only
        // OpenTelemetry Android fills with an exporter; the meter provider here has no reader.
        SdkMeterProvider sdkMeterProvider = SdkMeterProvider.builder().setResource(resource).build();
        Iterable propagators = Arrays.asList(new TextMapPropagator[]{W3CTraceContextPropagator.getInstance(), W3CBaggagePropagator.getInstance()});
        // With no propagators a no-op one is used, with one it is used directly, and with more
        // they are combined. The list here always holds two, so the combined form is used.
        TextMapPropagator textPropagator = TextMapPropagator.composite(propagators);
        Objects.requireNonNull(textPropagator, "textPropagator");
        ContextPropagators contextPropagators = ContextPropagators.create(textPropagator);
        OpenTelemetrySdk sdk = OpenTelemetrySdk.builder().setTracerProvider(tracerProvider).setMeterProvider(sdkMeterProvider).setLoggerProvider(loggerProvider).setPropagators(contextPropagators).build();
        this.pipeline = sdk;
        // The tracer for this service's own spans uses the scope name "app".
        this.appTracer = this.pipeline.getTracerProvider().tracerBuilder("app").build();
        this.collector = new TelemetryPoller(application, () -> {
            sdk.getSdkTracerProvider().forceFlush();
            sdk.getSdkLoggerProvider().forceFlush();
        });
        CoroutineDispatcher appDispatchers = Dispatchers.getDefault();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ServiceCoroutine(9, this, 0).invokeSuspend((Continuation) cont));
    }

    /**
     * Returns a tracer for the given instrumentation scope name from the same SDK as appTracer.
     */
    public final Tracer getTracer(String instrumentationScopeName) {
        Tracer tracer = this.pipeline.getTracerProvider().tracerBuilder(instrumentationScopeName).build();
        return tracer;
    }
}

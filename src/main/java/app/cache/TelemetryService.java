/*
 * Builds and starts the app's OpenTelemetry setup in one pass inside the constructor. It first
 * assembles resource attributes: an app name, a device id kept in a file in the app's files
 * directory, and a random id made per service instance. It then builds export queues for logs and
 * spans over one shared storage, feeds them to OTLP HTTP exporters, and wires tracer, logger and
 * meter providers into one SDK that the queued instrumentations are installed on. Customizer lists
 * on the builder are applied in list order to each provider builder before it is built. The result
 * is kept as pipeline, from which appTracer and getTracer obtain tracers.
 */
package app.cache;

import A7.W_2;
import A7.k0_2;

import Q7.A_2;

import android.os.AsyncTask;

import com.fennetix.elvilio.client.app.ClientApplication;

import app.device.P0_2;

import app.elvilio.K_2;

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

import x7.G_2;
import x7.x_2;
import kotlin.text.Charsets;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;

public final class TelemetryService {
    public static final TelemetryServiceCompanion Companion = new TelemetryServiceCompanion();
    /**
     * Holds the running service or null; instance is this same AtomicReference object, so a value
     * set under either name is seen under both.
     */
    public static final AtomicReference current = new AtomicReference<>(null);
    /** [current] under the name ClientApplication reads. */
    public static final AtomicReference<TelemetryService> instance = current;
    /**
     * Starts as false; state refers to this same object, so both names observe one value.
     */
    public final k0_2 enabled;
    /** [enabled] under the name ServiceCoroutine collects. */
    public final k0_2 state;
    public final unnamed.f_2 logExportQueue;
    public final B3.d_2 logExporter;
    public final unnamed.f_2 spanExportQueue;
    public final B3.l_2 spanExporter;
    public final P0_2 pipeline;
    public final m4.l_2 appTracer;
    public final W0.m_2 collector;
    /** [collector] under the name DispatchLambda reads. */
    public final W0.m_2 scheduler;

    /**
     * Order matters here: the resource must be complete before it is placed on the builder,
     * customizer lists must be filled before each provider builder is run through them, and the
     * buffered exporters must exist before the background task that receives them starts. Throws
     * IOException when the device id file cannot be read or written.
     */
    public TelemetryService(ClientApplication application) throws IOException {
        // A fresh random id per service instance, stored under the session key, so it changes on
        // every start while the device id stays the same.
        String uuid = UUID.randomUUID().toString();
        this.enabled = W_2.c(Boolean.FALSE);
        this.state = this.enabled;
        H5.a defaultResource = H5.a.e;
        A_2 resourceBuilder2 = new A_2(3, false);
        resourceBuilder2.i(defaultResource.b);
        String schemaUrl = defaultResource.a_2;
        if (schemaUrl == null) {
            schemaUrl = null;
        }
        j4.f_2 appNameKey = N5.b_2.a;
        // Each attribute is added only when its key exists and has a non-empty name; otherwise the
        // resource lacks it.
        if (appNameKey != null && !appNameKey.b.isEmpty()) {
            resourceBuilder2.b(appNameKey, "client app");
        }
        j4.f_2 deviceIdKey = O5.a.a;
        // The device id is persisted in the app's files directory and created on first use
        File filesDir = application.getFilesDir();
        File file = new File(filesDir, "elvilio_telemetry_id.txt");
        String deviceId;
        // The labelled block lets a successful read skip id creation; a missing, unreadable or
        // empty file falls through to generating and saving a new id.
        readId: {
            if (file.canRead()) {
                FileInputStream stream = new FileInputStream(file);
                byte[] bytes;
                try {
                    long length = file.length();
                    // A length beyond Integer.MAX_VALUE cannot fit in one array, so this fails
                    // before allocating.
                    if (length > 2147483647L) {
                        String message = "File " + file + " is too big (" + length + " bytes) to fit in memory.";
                        throw new OutOfMemoryError(message);
                    }
                    int size = (int) length;
                    bytes = new byte[size];
                    int remaining = size;
                    int offset = 0;
                    // Reads until the expected length is filled or the stream ends early; for
                    // example, a file reported as 36 bytes that yields only 30 leaves remaining at
                    // 6, and the array is cut down to 30 bytes.
                    while (remaining > 0) {
                        int read = stream.read(bytes, offset, remaining);
                        if (read < 0) {
                            break;
                        }
                        remaining -= read;
                        offset += read;
                    }
                    if (remaining > 0) {
                        bytes = Arrays.copyOf(bytes, offset);
                    } else {
                        // A full read is probed with one more byte, since the file may have grown
                        // after length() was taken; if one is found, the rest gathered in extra is
                        // placed after the first size bytes.
                        int read = stream.read();
                        if (read != -1) {
                            b6.a extra = new b6.a(8193);
                            extra.write(read);
                            W0.f_2.g(stream, extra);
                            int total = extra.size() + size;
                            // A negative sum means the int addition overflowed, i.e. more than
                            // Integer.MAX_VALUE bytes in total.
                            if (total < 0) {
                                String message = "File " + file + " is too big to fit in memory.";
                                throw new OutOfMemoryError(message);
                            }
                            byte[] extraBytes = extra.c();
                            bytes = Arrays.copyOf(bytes, total);
                            Q5.k.p0(extraBytes, size, 0, bytes, extra.size());
                        }
                    }
                } catch (Throwable e) {
                    // The stream is closed with the failure attached and the original throwable is
                    // rethrown.
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(stream, e);
                    }
                }
                CloseableKt.closeFinally(stream, null);
                // An empty file counts as having no id, so a new one is generated and written over
                // it.
                if (bytes.length != 0) {
                    Charset charset = Charsets.UTF_8;
                    // The bytes are used as they are, without trimming, so a trailing newline in
                    // the file would become part of the id.
                    deviceId = new String(bytes, charset);
                    break readId;
                }
            }
            deviceId = UUID.randomUUID().toString();
            // The new id is written without a newline, matching how it is read back.
            try (FileOutputStream output = new FileOutputStream(file)) {
                byte[] idBytes = deviceId.getBytes(Charsets.UTF_8);
                output.write(idBytes);
            }
        }
        if (deviceIdKey != null && !deviceIdKey.b.isEmpty()) {
            resourceBuilder2.b(deviceIdKey, deviceId);
        }
        j4.f_2 sessionKey = O5.e_2.a;
        if (sessionKey != null && !sessionKey.b.isEmpty()) {
            resourceBuilder2.b(sessionKey, uuid);
        }
        // Built only after all three optional attributes have been added; the default resource's
        // schema URL is passed along.
        H5.a resource = H5.a.a(resourceBuilder2.h(), schemaUrl);
        A3.b_2 config = new A3.b_2(0);
        config.b = new A3.a(0);
        // Fields a_2 and c are each assigned twice; only the later values, false and the result
        // for 254, remain in config.
        config.a_2 = true;
        C3.a companion = C3.b_2.Companion;
        config.c = C3.a.a(companion, 255);
        // The same 15-minute interval goes into config and into the timeout handler built further
        // down.
        Duration interval = Duration.ofMinutes(15L);
        config.d = interval;
        config.c = C3.a.a(companion, 254);
        config.a_2 = false;
        // One storage backs both the log and the span queues, which are told apart by the names
        // "logs" and "spans".
        s4.b_2 store = TelemetryServiceCompanion.createStorage(application);
        File logsDir = new File(".");
        s4.a logsStorage = s4.b_2.a();
        logsStorage.a = logsDir;
        logsStorage.a();
        I7.b_2 logWriteTransform = new I7.b_2(8);
        I7.b_2 logReadTransform = new I7.b_2(9);
        this.logExportQueue = new unnamed.f_2(store, "logs", logWriteTransform, logReadTransform);
        // The builder gets a local default address first; b is then called with what endpoint
        // returns for the remote logs address.
        Q4.e_2 logExporterBuilder = new Q4.e_2("log", "http://localhost:4318/v1/logs");
        logExporterBuilder.f.put("User-Agent", "OTel-OTLP-Exporter-Java/1.47.0");
        logExporterBuilder.b(TelemetryServiceCompanion.endpoint("https://telemetry.example/v1/logs"));
        Q4.b_2 logSender = logExporterBuilder.a();
        W4.b_2 logExporter = new W4.b_2(logExporterBuilder, logSender);
        // Pairs the log queue with the log exporter; the span side below repeats the same steps
        // with transforms 10 and 11 and the traces address.
        this.logExporter = new B3.d_2(this.logExportQueue, logExporter);
        File spansDir = new File(".");
        s4.a spansStorage = s4.b_2.a();
        spansStorage.a = spansDir;
        spansStorage.a();
        I7.b_2 spanWriteTransform = new I7.b_2(10);
        I7.b_2 spanReadTransform = new I7.b_2(11);
        this.spanExportQueue = new unnamed.f_2(store, "spans", spanWriteTransform, spanReadTransform);
        Q4.e_2 spanExporterBuilder = new Q4.e_2("span", "http://localhost:4318/v1/traces");
        spanExporterBuilder.f.put("User-Agent", "OTel-OTLP-Exporter-Java/1.47.0");
        spanExporterBuilder.b(TelemetryServiceCompanion.endpoint("https://telemetry.example/v1/traces"));
        Q4.b_2 spanSender = spanExporterBuilder.a();
        X4.a spanExporter = new X4.a(spanExporterBuilder, spanSender);
        this.spanExporter = new B3.l_2(this.spanExportQueue, spanExporter);
        c4.b_2 timeoutHandler = new c4.b_2(interval);
        Y2.d_2 rumBuilder = new Y2.d_2(application, config, timeoutHandler);
        Object timeoutHandlerValue = rumBuilder.h;
        Object applicationValue = rumBuilder.a_2;
        rumBuilder.m = ((H5.a) rumBuilder.m).b(resource);
        // ExporterOverride with 0 and with 1 ties this service into the span and log exporter
        // customizers; the existing customizer is passed into each new object, so it is kept
        // rather than dropped.
        ExporterOverride spanExporterOverride = new ExporterOverride(this, 0);
        F5.p_2 spanCustomizer = new F5.p_2(7, spanExporterOverride);
        Function spanExporterCustomizer = (Function) rumBuilder.i;
        rumBuilder.i = new o5.d_2(spanExporterCustomizer, 1, spanCustomizer);
        ExporterOverride logExporterOverride = new ExporterOverride(this, 1);
        F5.p_2 logCustomizer = new F5.p_2(8, logExporterOverride);
        Function logExporterCustomizer = (Function) rumBuilder.k;
        rumBuilder.k = new o5.d_2(logExporterCustomizer, 2, logCustomizer);
        D5.e_2 loggerCustomizer = new D5.e_2(3);
        ArrayList loggerProviderCustomizers = (ArrayList) rumBuilder.d;
        loggerProviderCustomizers.add(loggerCustomizer);
        // Three instrumentations are queued here; they are handed to rum only after the SDK
        // exists, near the end.
        L3.a firstInstrumentation = new L3.a();
        ArrayList instrumentations = (ArrayList) rumBuilder.f;
        instrumentations.add(firstInstrumentation);
        instrumentations.add(new K3.d_2());
        instrumentations.add(new I3.c_2());
        // The session manager is created before the customizers that use it, and the same object
        // is shared by the tracer, logger and rum setup.
        U3.b_2 sessionFactory = U3.d_2.Companion;
        ClientApplication builderApplication = (ClientApplication) applicationValue;
        U3.d_2 sessionManager = sessionFactory.a(builderApplication);
        S3.c_2 initializationEvents = S3.b_2.a();
        A3.b_2 builderConfig = (A3.b_2) rumBuilder.e;
        initializationEvents.b(builderConfig);
        initializationEvents.a();
        A3.a globalAttributes = (A3.a) builderConfig.b;
        g4.c_2 attributesSnapshot = g4.a.k;
        ArrayList tracerProviderCustomizers = (ArrayList) rumBuilder.b;
        // The global-attributes processor is added only when the attribute snapshot is non-empty.
        if (attributesSnapshot != null && !attributesSnapshot.isEmpty()) {
            Q3.a globalAttributesProcessor = new Q3.a(globalAttributes);
            tracerProviderCustomizers.add(new W4.a(1, globalAttributesProcessor));
        }
        tracerProviderCustomizers.add(new v3.a(sessionManager, 0));
        initializationEvents.d();
        // Inserted at index 0, so these customizers run before every customizer already in their
        // lists when the providers are built.
        tracerProviderCustomizers.add(0, new v3.a(sessionManager, 1));
        loggerProviderCustomizers.add(0, new v3.a(sessionManager, 2));
        B3.l_2 bufferedSpanExporter = new B3.l_2();
        B3.d_2 bufferedLogExporter = new B3.d_2();
        B3.h_2 bufferedMetricExporter = new B3.h_2();
        // The session timeout object is made only if none is set yet, then reused by the span
        // processor, the log processor and rum.
        if ((c4.d_2) rumBuilder.o == null) {
            long timeoutNanos = ((Duration) builderConfig.d).toNanos();
            c4.b_2 sessionTimeoutHandler = (c4.b_2) timeoutHandlerValue;
            rumBuilder.o = new c4.d_2(sessionTimeoutHandler, timeoutNanos);
        }
        Logger sdkLogger = k5.d_2.m;
        r4.a noopPropagators = r4.a.b;
        c4.d_2 spanSessionTimeout = (c4.d_2) rumBuilder.o;
        Logger tracerProviderLogger = I5.m_2.k;
        I5.n_2 tracerProviderBuilder = new I5.n_2();
        H5.a tracerResource = (H5.a) rumBuilder.m;
        Objects.requireNonNull(tracerResource, "resource");
        tracerProviderBuilder.d = tracerResource;
        Q3.a sessionSpanProcessor = new Q3.a(3, spanSessionTimeout);
        ArrayList spanProcessors = tracerProviderBuilder.a_2;
        spanProcessors.add(sessionSpanProcessor);
        Logger spanProcessorLogger = K5.d_2.j;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Spans are batched with a 5000 ms schedule delay and a 30000 ms export timeout, passed on
        // as 5,000,000,000 and 30,000,000,000 nanoseconds.
        long spanScheduleDelayNanos = unit.toNanos(5000L);
        long spanExportTimeoutNanos = unit.toNanos(30000L);
        l4.m_2 spanProcessorMeterProvider = l4.f_2.h;
        // The batch processor sends to the buffered span exporter, not to spanExporter; the
        // background task started later receives that same buffer.
        spanProcessors.add(new K5.d_2(bufferedSpanExporter, spanProcessorMeterProvider, spanScheduleDelayNanos, spanExportTimeoutNanos));
        // Each customizer receives the current builder and may return a different one, so the loop
        // keeps the returned value and builds from the last one.
        for (BiFunction function : (ArrayList<BiFunction>) tracerProviderCustomizers) {
            tracerProviderBuilder = (I5.n_2) function.apply(tracerProviderBuilder, builderApplication);
        }
        m5.c_2 tracerClock = tracerProviderBuilder.b;
        I5.h_2 idGenerator = tracerProviderBuilder.c;
        H5.a builtTracerResource = tracerProviderBuilder.d;
        A3.a spanLimits = tracerProviderBuilder.e;
        M5.d_2 sampler = tracerProviderBuilder.f;
        ArrayList builtSpanProcessors = tracerProviderBuilder.a_2;
        W0.s_2 tracerConfigurator = tracerProviderBuilder.g;
        F5.p_2 tracerScopeConfig = new F5.p_2(2, tracerConfigurator);
        // Built from the fields of the builder as left by the last customizer, so any processors a
        // customizer added are included.
        I5.m_2 tracerProvider = new I5.m_2(tracerClock, idGenerator, builtTracerResource, spanLimits, sampler, builtSpanProcessors, tracerScopeConfig);
        c4.d_2 logSessionTimeout = (c4.d_2) rumBuilder.o;
        Logger loggerProviderLogger = p5.k.l;
        p5.l_2 loggerProviderBuilder = new p5.l_2();
        H5.a loggerResource = (H5.a) rumBuilder.m;
        Objects.requireNonNull(loggerResource, "resource");
        loggerProviderBuilder.b = loggerResource;
        T3.a sessionLogProcessor = new T3.a(logSessionTimeout);
        ArrayList logProcessors = loggerProviderBuilder.a_2;
        logProcessors.add(sessionLogProcessor);
        logProcessors.add(new T3.a(globalAttributes));
        String logProcessorName = s5.b_2.j;
        TimeUnit logUnit = TimeUnit.MILLISECONDS;
        // Logs use a 1000 ms delay, shorter than the 5000 ms for spans, with the same 30000 ms
        // timeout.
        long logScheduleDelayNanos = logUnit.toNanos(1000L);
        long logExportTimeoutNanos = logUnit.toNanos(30000L);
        l4.m_2 logProcessorMeterProvider = l4.f_2.h;
        logProcessors.add(new s5.b_2(bufferedLogExporter, logProcessorMeterProvider, logScheduleDelayNanos, logExportTimeoutNanos));
        for (BiFunction function : (ArrayList<BiFunction>) loggerProviderCustomizers) {
            loggerProviderBuilder = (p5.l_2) function.apply(loggerProviderBuilder, builderApplication);
        }
        H5.a builtLoggerResource = loggerProviderBuilder.b;
        A3.a logLimits = loggerProviderBuilder.c;
        ArrayList builtLogProcessors = loggerProviderBuilder.a_2;
        m5.c_2 loggerClock = loggerProviderBuilder.d;
        W0.s_2 loggerConfigurator = loggerProviderBuilder.e;
        F5.p_2 loggerScopeConfig = new F5.p_2(2, loggerConfigurator);
        p5.k loggerProvider = new p5.k(builtLoggerResource, logLimits, builtLogProcessors, loggerClock, loggerScopeConfig);
        Logger metricReaderLogger = w5.g_2.o;
        // Metrics are read once a minute on a single thread from its own pool, into the buffered
        // metric exporter.
        long readIntervalNanos = TimeUnit.MINUTES.toNanos(1L);
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, new o5.e_2("PeriodicMetricReader"));
        w5.g_2 metricReader = new w5.g_2(bufferedMetricExporter, readIntervalNanos, service);
        Logger meterProviderLogger = u5.p_2.o;
        u5.q_2 meterProviderBuilder = new u5.q_2();
        meterProviderBuilder.b.put(metricReader, new w5.b_2());
        H5.a meterResource = (H5.a) rumBuilder.m;
        Objects.requireNonNull(meterResource, "resource");
        meterProviderBuilder.a_2 = meterResource;
        for (BiFunction function : (ArrayList<BiFunction>) rumBuilder.c) {
            meterProviderBuilder = (u5.q_2) function.apply(meterProviderBuilder, builderApplication);
        }
        ArrayList views = meterProviderBuilder.d;
        IdentityHashMap readers = meterProviderBuilder.b;
        ArrayList producers = meterProviderBuilder.c;
        H5.a builtMeterResource = meterProviderBuilder.a_2;
        D5.a meterClock = meterProviderBuilder.e;
        W0.s_2 meterConfigurator = meterProviderBuilder.f;
        F5.p_2 meterScopeConfig = new F5.p_2(2, meterConfigurator);
        u5.p_2 sdkMeterProvider = new u5.p_2(views, readers, producers, builtMeterResource, meterClock, meterScopeConfig);
        // Two propagators are listed; with none a fallback is used, with one it is used directly,
        // and with more they are combined, so here the combined form is always taken.
        Iterable propagators = Arrays.asList(new r4.d_2[]{n4.a.c, f4.a.b});
        ArrayList list = new ArrayList<>();
        for (r4.d_2 propagator : (Iterable<r4.d_2>) propagators) {
            list.add(propagator);
        }
        r4.d_2 textPropagator;
        if (list.isEmpty()) {
            textPropagator = r4.c_2.a;
        } else if (list.size() == 1) {
            textPropagator = (r4.d_2) list.get(0);
        } else {
            textPropagator = new r4.b_2(list);
        }
        Objects.requireNonNull(textPropagator, "textPropagator");
        r4.a contextPropagators = new r4.a(textPropagator);
        k5.d_2 sdk = new k5.d_2(tracerProvider, sdkMeterProvider, loggerProvider, contextPropagators);
        ((ArrayList) rumBuilder.g).forEach(new F5.b_2(6, sdk));
        c4.d_2 rumSessionTimeout = (c4.d_2) rumBuilder.o;
        boolean discoverInstrumentations = builderConfig.a_2;
        ClientApplication rumApplication = (ClientApplication) applicationValue;
        c4.b_2 rumTimeoutHandler = (c4.b_2) timeoutHandlerValue;
        W0.m_2 rum = new W0.m_2(rumApplication, sdk, rumTimeoutHandler, rumSessionTimeout, discoverInstrumentations, sessionManager);
        // The task runs on AsyncTask's thread pool, so the constructor does not wait for it; it
        // gets the same three buffered exporters the processors write to.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new v3.b_2(rumBuilder, sessionManager, initializationEvents, bufferedSpanExporter, bufferedLogExporter, bufferedMetricExporter));
        // Queued instrumentations are passed to rum only now, after the SDK and the session
        // timeout exist.
        instrumentations.forEach(new F5.b_2(7, rum));
        ((V3.a) ((P5.q_2) rum.k_2).getValue()).a(rumTimeoutHandler);
        P0_2 openTelemetryRum = new P0_2(23, sdk);
        E3.d_2 installContext = new E3.d_2(rumApplication, sdk, rumSessionTimeout);
        ArrayList rumInstrumentations = (ArrayList) rum.j_2;
        // With discovery on, the values of the loader's map are appended to rum's list; the loader
        // is created once and kept in a static field for later calls.
        if (discoverInstrumentations) {
            if (E3.b_2.b == null) {
                E3.b_2.b = new A1.k(10);
            }
            A1.k loader = E3.b_2.b;
            rumInstrumentations.addAll(CollectionsKt.toList(((Map) ((P5.q_2) loader.i).getValue()).values()));
        }
        // Every instrumentation in rum's list, whether discovered or not, is installed with the
        // same context.
        for (E3.a instrumentation : (ArrayList<E3.a>) rumInstrumentations) {
            instrumentation.a(installContext);
        }
        // pipeline must be set before appTracer, which reads the SDK through it.
        this.pipeline = openTelemetryRum;
        // The tracer for the scope "app" is fetched once here; getTracer fetches others by scope
        // name from the same SDK.
        this.appTracer = ((k5.c_2) ((k5.d_2) this.pipeline.i).h()).h.h("app").a();
        this.collector = new W0.m_2(application);
        // collector and scheduler name the same object.
        this.scheduler = this.collector;
        E7.f_2 appDispatchers = G_2.a;
        x_2.s(x_2.b(C7.p_2.a), null, null, new K_2(this, null, 9), 3);
    }

    /**
     * Asks the SDK held in pipeline for a tracer under the given scope name on every call; nothing
     * is cached here.
     */
    public final k4.e_2 getTracer(String instrumentationScopeName) {
        k4.e_2 tracer = ((k5.d_2) this.pipeline.i).k.h.c(instrumentationScopeName).a();
        return tracer;
    }
}

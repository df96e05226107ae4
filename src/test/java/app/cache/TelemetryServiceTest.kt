package app.cache

import android.os.Handler
import android.os.Looper
import androidx.datastore.preferences.core.edit
import app.usb.AppConfigKeys
import app.usb.ScanState
import collector.OtlpCollector
import com.fennetix.elvilio.client.app.ClientApplication
import io.opentelemetry.sdk.OpenTelemetrySdk
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.DeviceStandIn
import unnamed.SettingsStore

/**
 * Telemetry from the app's start (ClientApplication.onCreate builds TelemetryService): records
 * go to the disk buffer, and while telemetry is on the 5-second poller exports them to the
 * collector (the stand-in, through the collector setting).
 */
@RunWith(RobolectricTestRunner::class)
class TelemetryServiceTest {
    private val collector = OtlpCollector().start()
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication
    private val spans get() = File(app.cacheDir, "opentelemetry/signals/spans")
    private val logs get() = File(app.cacheDir, "opentelemetry/signals/logs")
    private lateinit var service: TelemetryService

    @Before
    fun start() {
        System.setProperty(TelemetryServiceCompanion.COLLECTOR_PROPERTY, collector.url())
        service = restart()
    }

    @After
    fun stop() {
        switch(false)
        app.viewModelStore!!.clear()
        runBlocking { SettingsStore.dataStore.delegate.edit { it.clear() } }
        TelemetryService.current.set(null)
        System.clearProperty(TelemetryServiceCompanion.COLLECTOR_PROPERTY)
        collector.stop()
    }

    /** The app's start with no telemetry service yet (one process holds one). */
    private fun restart(): TelemetryService {
        TelemetryService.current.set(null)
        app.onCreate()
        return TelemetryService.instance.get()
    }

    private fun switch(on: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (service.enabled as MutableStateFlow<Boolean>).value = on
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(400) {
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    private val sdk get() = (service.pipeline.i as k5.d_2).sdk

    private fun record(span: String, log: String) {
        service.appTracer.spanBuilder(span).startSpan().end()
        sdk.logsBridge.get("app").logRecordBuilder().setBody(log).emit()
    }

    /** Waits until the records are on disk, then stops the SDK (which closes the open cache files). */
    private fun storeOnDisk(sdk: OpenTelemetrySdk, vararg folders: File) {
        val before = folders.flatMap { it.list().orEmpty().toList() }.toSet()
        assertTrue(waitFor {
            sdk.sdkTracerProvider.forceFlush().join(5, SECONDS)
            sdk.sdkLoggerProvider.forceFlush().join(5, SECONDS)
            folders.all { folder -> folder.list().orEmpty().any { it !in before } }
        })
        sdk.shutdown().join(10, SECONDS)
        assertTrue(waitFor { folders.all { folder -> folder.list().orEmpty().none { it.endsWith(".ongoing") } } })
    }

    /** As if [millis] had passed: the stored files are renamed to an earlier creation time. */
    private fun age(millis: Long, vararg folders: File) {
        for (file in folders.flatMap { it.listFiles()!!.toList() }) {
            file.renameTo(File(file.parentFile, "${file.name.toLong() - millis}"))
        }
    }

    private fun poll() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

    private fun valueAfter(strings: List<String>, key: String) = strings[strings.indexOf(key) + 1]

    @Test
    fun recordsReachTheCollectorWithTheDeviceAndSessionIdsOnlyWhileTelemetryIsOn() {
        record("app span", "app log line")
        storeOnDisk(sdk, spans, logs)
        age(40_000, spans, logs)

        poll()
        assertTrue(collector.requests.isEmpty())

        switch(true)
        poll()
        val traces = collector.strings("/v1/traces")
        val logLines = collector.strings("/v1/logs")
        assertTrue("app span" in traces && "app log line" in logLines)
        val deviceId = File(app.filesDir, "elvilio_telemetry_id.txt").readText()
        assertEquals(deviceId, valueAfter(traces, "device.id"))
        assertEquals(deviceId, valueAfter(logLines, "device.id"))
        assertEquals(valueAfter(traces, "session.id"), valueAfter(logLines, "session.id"))
        assertTrue(spans.list()!!.isEmpty() && logs.list()!!.isEmpty())

        switch(false)
        assertFalse(Handler(Looper.getMainLooper()).hasCallbacks(service.scheduler.delayedTask!!))
    }

    @Test
    fun whileTheCollectorIsUnreachableRecordsStayOnDiskAndFilesPastTheirAgeAreDropped() {
        collector.stop()
        record("expired span", "expired log line")
        storeOnDisk(sdk, spans, logs)
        age(19 * 60 * 60 * 1000L, spans, logs)
        val expired = spans.listFiles()!!.single()

        service = restart()
        record("kept span", "kept log line")
        storeOnDisk(sdk, spans, logs)
        assertFalse(expired.exists())
        age(40_000, spans, logs)
        switch(true)
        poll()
        assertEquals(1, spans.list()!!.size)

        collector.start()
        poll()
        assertTrue("kept span" in collector.strings("/v1/traces") && "kept log line" in collector.strings("/v1/logs"))
        assertFalse("expired span" in collector.strings("/v1/traces"))
        assertTrue(spans.list()!!.isEmpty())
    }

    @Test
    fun aMainThreadBlockedPastTheThresholdGivesAnAnrSpanWithItsStack() {
        // The main thread (this test's) runs nothing posted to it while it waits here for the span.
        storeOnDisk(sdk, spans)
        age(40_000, spans)

        switch(true)
        poll()
        val traces = collector.strings("/v1/traces")
        assertTrue("ANR" in traces)
        assertTrue(valueAfter(traces, "exception.stacktrace").contains("TelemetryServiceTest.aMainThreadBlocked"))
    }

    @Test
    fun anAuthFlowRunExportsItsSpan() {
        // A U-disk device with the stored consent: the main screen's refresh runs its auth flow, which
        // fails without the device's native library.
        DeviceStandIn.attach(DeviceStandIn.Mode.UDISK, "SN-U", true)
        runBlocking { SettingsStore.dataStore.delegate.edit { it[AppConfigKeys.agreementKey] = "1" } }
        Robolectric.buildActivity(com.fennetix.elvilio.client.app.ClientAppMainActivity::class.java).setup()
        assertTrue(waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            app.viewModel.authStatus.replayCache.lastOrNull() == ScanState.HOST_AUTH_FAIL
        })
        storeOnDisk(sdk, spans)
        age(40_000, spans)

        switch(true)
        poll()
        assertTrue("startAuthFlow" in collector.strings("/v1/traces"))
    }
}

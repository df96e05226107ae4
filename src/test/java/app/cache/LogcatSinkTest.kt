package app.cache

import android.app.Application
import android.util.Log
import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.logs.Severity
import io.opentelemetry.sdk.logs.SdkLoggerProvider
import io.opentelemetry.sdk.logs.export.SimpleLogRecordProcessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The logcat log exporter: each record at the priority of its severity, under its scope name, stack trace after the body. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogcatSinkTest {
    private val logger = SdkLoggerProvider.builder()
        .addLogRecordProcessor(SimpleLogRecordProcessor.create(LogcatSink()))
        .build()
        .get("telemetry")

    private fun logged() = ShadowLog.getLogsForTag("telemetry").map { it.type to it.msg }

    @Test
    fun recordEmittedThroughTheSdkIsLoggedUnderItsScope() {
        logger.logRecordBuilder().setSeverity(Severity.INFO).setBody("started").emit()

        assertEquals(listOf(Log.INFO to "started"), logged())
    }

    @Test
    fun severitiesMapToLogcatPriorities() {
        val expected = listOf(
            Severity.UNDEFINED_SEVERITY_NUMBER to Log.ASSERT,
            Severity.TRACE to Log.VERBOSE,
            Severity.TRACE4 to Log.VERBOSE,
            Severity.DEBUG to Log.DEBUG,
            Severity.DEBUG4 to Log.DEBUG,
            Severity.INFO4 to Log.INFO,
            Severity.WARN to Log.WARN,
            Severity.WARN4 to Log.WARN,
            Severity.ERROR to Log.ERROR,
            Severity.ERROR4 to Log.ERROR,
            Severity.FATAL to Log.ASSERT,
        )
        expected.forEach { (severity, _) -> logger.logRecordBuilder().setSeverity(severity).setBody(severity.name).emit() }

        assertEquals(expected.map { (severity, priority) -> priority to severity.name }, logged())
    }

    @Test
    fun stackTraceFollowsTheBodyOnANewLine() {
        logger.logRecordBuilder()
            .setSeverity(Severity.ERROR)
            .setBody("export failed")
            .setAttribute(AttributeKey.stringKey("exception.stacktrace"), "java.io.IOException\n\tat Exporter")
            .emit()

        assertEquals(listOf(Log.ERROR to "export failed\njava.io.IOException\n\tat Exporter"), logged())
    }
}

/*
 * Exports OpenTelemetry log records to Android logcat. For each record, export turns the severity
 * into a label through LogLevelMap and picks a Log priority by label group: trace goes to verbose,
 * then debug, info, warn and error, while fatal and undefined go to wtf. Each line uses the scope
 * name as tag and the body as text, plus any stack trace on a new line. Nothing is buffered, so
 * export, flush and shutdown return an already successful result.
 */
package app.cache;

import android.util.Log;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.logs.data.LogRecordData;
import io.opentelemetry.sdk.logs.export.LogRecordExporter;

import java.util.Collection;

public final class LogcatSink implements LogRecordExporter {
    @Override
    public final CompletableResultCode shutdown() {
        CompletableResultCode result = CompletableResultCode.ofSuccess();
        return result;
    }

    @Override
    public final CompletableResultCode export(Collection log) {
        // Every element must be a LogRecordData or the cast throws ClassCastException; records before a
        // failing one are already logged.
        for (LogRecordData record : (Collection<LogRecordData>) log) {
            // Severity as its ordinal + 1, 0 when absent.
            int severity = record.getSeverity() == null ? 0 : record.getSeverity().ordinal() + 1;
            // Map the record's severity to a logcat priority
            int level = severity == 0 ? -1 : LogLevelMap.levelMap[severity - 1];
            // Label -1 (no severity) and 1 (UNDEFINED_SEVERITY_NUMBER) both go to Log.wtf.
            // Example: INFO2, ordinal 10, gives label 11 and Log.i.
            switch (level) {
                case -1:
                case 1: {
                    // The instrumentation scope name becomes the logcat tag.
                    String tag = record.getInstrumentationScopeInfo().getName();
                    io.opentelemetry.api.common.Value body = record.getBodyValue();
                    // With no body, String.valueOf yields the text null, so a line is still
                    // written.
                    String message = String.valueOf(body != null ? body.getValue() : null);
                    // When the record carries the exception.stacktrace string attribute, its text
                    // is appended after a newline.
                    String details = (String) record.getAttributes().get(AttributeKey.stringKey("exception.stacktrace"));
                    if (details == null) {
                        Log.wtf(tag, message);
                        break;
                    } else {
                        Log.wtf(tag, message + "\n" + details);
                        break;
                    }
                }
                // TRACE through TRACE4, ordinals 1 to 4, log as verbose.
                case 2:
                case 3:
                case 4:
                case 5: {
                    String tag = record.getInstrumentationScopeInfo().getName();
                    io.opentelemetry.api.common.Value body = record.getBodyValue();
                    String message = String.valueOf(body != null ? body.getValue() : null);
                    String details = (String) record.getAttributes().get(AttributeKey.stringKey("exception.stacktrace"));
                    if (details == null) {
                        Log.v(tag, message);
                        break;
                    } else {
                        Log.v(tag, message + "\n" + details);
                        break;
                    }
                }
                // DEBUG through DEBUG4, ordinals 5 to 8, log as debug.
                case 6:
                case 7:
                case 8:
                case 9: {
                    String tag = record.getInstrumentationScopeInfo().getName();
                    io.opentelemetry.api.common.Value body = record.getBodyValue();
                    String message = String.valueOf(body != null ? body.getValue() : null);
                    String details = (String) record.getAttributes().get(AttributeKey.stringKey("exception.stacktrace"));
                    if (details == null) {
                        Log.d(tag, message);
                        break;
                    } else {
                        Log.d(tag, message + "\n" + details);
                        break;
                    }
                }
                // INFO through INFO4, ordinals 9 to 12, log as info.
                case 10:
                case 11:
                case 12:
                case 13: {
                    String tag = record.getInstrumentationScopeInfo().getName();
                    io.opentelemetry.api.common.Value body = record.getBodyValue();
                    String message = String.valueOf(body != null ? body.getValue() : null);
                    String details = (String) record.getAttributes().get(AttributeKey.stringKey("exception.stacktrace"));
                    if (details == null) {
                        Log.i(tag, message);
                        break;
                    } else {
                        Log.i(tag, message + "\n" + details);
                        break;
                    }
                }
                // WARN through WARN4, ordinals 13 to 16, log as warn.
                case 14:
                case 15:
                case 16:
                case 17: {
                    String tag = record.getInstrumentationScopeInfo().getName();
                    io.opentelemetry.api.common.Value body = record.getBodyValue();
                    String message = String.valueOf(body != null ? body.getValue() : null);
                    String details = (String) record.getAttributes().get(AttributeKey.stringKey("exception.stacktrace"));
                    if (details == null) {
                        Log.w(tag, message);
                        break;
                    } else {
                        Log.w(tag, message + "\n" + details);
                        break;
                    }
                }
                // ERROR through ERROR4, ordinals 17 to 20, log as error.
                case 18:
                case 19:
                case 20:
                case 21: {
                    String tag = record.getInstrumentationScopeInfo().getName();
                    io.opentelemetry.api.common.Value body = record.getBodyValue();
                    String message = String.valueOf(body != null ? body.getValue() : null);
                    String details = (String) record.getAttributes().get(AttributeKey.stringKey("exception.stacktrace"));
                    if (details == null) {
                        Log.e(tag, message);
                        break;
                    } else {
                        Log.e(tag, message + "\n" + details);
                        break;
                    }
                }
                // FATAL through FATAL4, ordinals 21 to 24, share Log.wtf with the undefined case.
                case 22:
                case 23:
                case 24:
                case 25: {
                    String tag = record.getInstrumentationScopeInfo().getName();
                    io.opentelemetry.api.common.Value body = record.getBodyValue();
                    String message = String.valueOf(body != null ? body.getValue() : null);
                    String details = (String) record.getAttributes().get(AttributeKey.stringKey("exception.stacktrace"));
                    if (details == null) {
                        Log.wtf(tag, message);
                        break;
                    } else {
                        Log.wtf(tag, message + "\n" + details);
                        break;
                    }
                }
                // Reached only for a label outside -1 to 25, such as a 0 left in LogLevelMap. The
                // exception ends the loop, so earlier records stay logged and no result is
                // returned.
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        // Success is reported whatever logcat did, since the return values of the Log calls are
        // not checked.
        CompletableResultCode result = CompletableResultCode.ofSuccess();
        return result;
    }

    @Override
    public final CompletableResultCode flush() {
        CompletableResultCode result = CompletableResultCode.ofSuccess();
        return result;
    }
}

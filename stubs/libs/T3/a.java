// Stand-in for opentelemetry-android's log record appenders, under the name the code calls
// (written from its callers): (session manager) puts the current session.id on each emitted log
// record; (global attributes supplier) puts those attributes on each record.
package T3;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.logs.LogRecordProcessor;
import io.opentelemetry.sdk.logs.ReadWriteLogRecord;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class a implements LogRecordProcessor {
    private static final AttributeKey<String> SESSION_ID = AttributeKey.stringKey("session.id");

    private final c4.d_2 session;
    private final Supplier<?> globalAttributes;

    public a(c4.d_2 session) {
        this.session = session;
        this.globalAttributes = null;
    }

    public a(A3.a globalAttributes) {
        this.session = null;
        this.globalAttributes = globalAttributes;
    }

    @Override
    public void onEmit(Context context, ReadWriteLogRecord logRecord) {
        apply(logRecord::setAttribute, logRecord::setAllAttributes);
    }

    /** Puts the session.id or the global attributes through the given setters (also Q3.a's spans). */
    public void apply(BiConsumer<AttributeKey<String>, String> setAttribute, Consumer<Attributes> setAllAttributes) {
        if (session != null) {
            setAttribute.accept(SESSION_ID, session.getSessionId());
        } else if (globalAttributes != null) {
            Object attributes = globalAttributes.get();
            if (attributes instanceof Attributes) {
                setAllAttributes.accept((Attributes) attributes);
            }
        }
    }
}

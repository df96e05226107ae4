// Library statics merged under the name the code calls: K / m0 = okhttp3 TaskLoggerKt log /
// formatDuration, and kotlin-reflect helpers.
package android.support.v4.media.session;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskLoggerKt;
import okhttp3.internal.concurrent.TaskQueue;

public final class b_2 {
    private b_2() {
    }

    /** kotlin-reflect's NameResolverUtilKt.getName: Name.guessByFirstCharacter(getString(index)). */
    public static R6.i_2 s0(O6.g_2 nameResolver, int index) {
        return new R6.i_2(kotlin.reflect.jvm.internal.impl.name.Name.guessByFirstCharacter(nameResolver.j(index)));
    }

    /** Logs a task event at FINE through okhttp's task logger (only for okhttp's own task types). */
    public static void K(Object task, Object queue, String message) {
        if (task instanceof Task && queue instanceof TaskQueue) {
            TaskLoggerKt.taskLog((Task) task, (TaskQueue) queue, () -> message);
        }
    }

    public static String m0(long nanos) {
        return TaskLoggerKt.formatDuration(nanos);
    }

    // kotlin-reflect's type helpers (UsbMassStorageConnection's TypeDeserializer role): o0 = KotlinType.builtIns,
    // t0 = getReceiverTypeFromFunctionType, q0 = getContextReceiverTypesFromFunctionType,
    // w0 = getValueParameterTypesFromFunctionType, c0 = createFunctionType(..., suspendFunction),
    // p0 = NameResolver.getClassId, r0 = getFunctionTypeKind, Y0 = withAbbreviation.
    public static q6.j o0(i7.x_2 type) {
        throw new UnsupportedOperationException("getBuiltIns of kotlin-reflect's internals is not served");
    }

    public static i7.x_2 t0(i7.x_2 type) {
        throw new UnsupportedOperationException("getReceiverTypeFromFunctionType of kotlin-reflect's internals is not served");
    }

    public static java.util.List<?> q0(i7.x_2 type) {
        throw new UnsupportedOperationException("getContextReceiverTypesFromFunctionType of kotlin-reflect's internals is not served");
    }

    public static java.util.List<?> w0(i7.x_2 type) {
        throw new UnsupportedOperationException("getValueParameterTypesFromFunctionType of kotlin-reflect's internals is not served");
    }

    public static app.types.B_2 c0(q6.j builtIns, u6.h_2 annotations, i7.x_2 receiverType, java.util.List<?> contextReceiverTypes,
            java.util.List<?> parameterTypes, i7.x_2 returnType, boolean suspendFunction) {
        throw new UnsupportedOperationException("createFunctionType of kotlin-reflect's internals is not served");
    }

    public static R6.d_2 p0(O6.g_2 nameResolver, int index) {
        throw new UnsupportedOperationException("NameResolver.getClassId of kotlin-reflect's internals is not served");
    }

    public static Object r0(t6.h_2 classifier) {
        throw new UnsupportedOperationException("getFunctionTypeKind of kotlin-reflect's internals is not served");
    }

    public static app.types.B_2 Y0(app.types.B_2 type, app.types.B_2 abbreviatedType) {
        throw new UnsupportedOperationException("withAbbreviation of kotlin-reflect's internals is not served");
    }

    /** disk-buffering's trace-state decoder: "key1=value1,key2=value2" (W3C form) to a TraceState. */
    public static tracing.TraceStateData f0(String encoded) {
        java.util.List<String[]> entries = new java.util.ArrayList<>();
        if (encoded != null) {
            for (String member : encoded.split(",")) {
                String trimmed = member.trim();
                int eq = trimmed.indexOf('=');
                if (eq > 0) {
                    entries.add(new String[] {trimmed.substring(0, eq), trimmed.substring(eq + 1)});
                }
            }
        }
        return new tracing.TraceStateData(entries);
    }
}

// io.opentelemetry.context.Context under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.context;

import io.opentelemetry.context.Context;

public final class ExecutionContext {
    public final Context context;

    public ExecutionContext(Context context) {
        this.context = context;
    }
}

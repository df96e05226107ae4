// io.opentelemetry.context.Context under the name the code calls: a() = current().
package p4;

import io.opentelemetry.context.Context;

public final class a {
    public final Context context;

    public a(Context context) {
        this.context = context;
    }

    public static a a() {
        return new a(Context.current());
    }
}

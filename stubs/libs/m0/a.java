// androidx.lifecycle's CloseableCoroutineScope (the scope behind viewModelScope) under the name the
// code calls: h = its context; close cancels it.
package m0;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class a implements x7.CoroutineScope, java.io.Closeable {
    public final U5.h_2 h;

    public a(CoroutineContext context) {
        this.h = context instanceof U5.h_2 ? (U5.h_2) context : new U5.h_2(context);
    }

    /** The scope of a Kotlin caller (viewModelScope) in this form. */
    public static a of(kotlinx.coroutines.CoroutineScope scope) {
        return scope instanceof a ? (a) scope : new a(scope.getCoroutineContext());
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return h.context;
    }

    @Override
    public void close() {
        JobKt.cancel(h.context, null);
    }
}

// kotlin.jvm.functions.Function2 under the name the code calls: i = invoke. The library's
// objects passed in are handed on under the code's names (see adapt).
package e6;

public interface c_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object i(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return V5.a.toReal(i(adapt(p1), adapt(p2)));
    }

    /**
     * The library's continuation, scope or edited preferences as the code's U5.c_2, x7.v_2 or
     * c0.b_2; anything else unchanged. A coroutine that is both (the library's coroutines are
     * continuation and scope at once) comes back as one wrapper that is both.
     */
    static Object adapt(Object value) {
        boolean continuation = value instanceof kotlin.coroutines.Continuation && !(value instanceof U5.c_2);
        boolean scope = value instanceof kotlinx.coroutines.CoroutineScope && !(value instanceof x7.v_2);
        if (continuation && scope) {
            return new ScopeContinuation(value);
        }
        if (continuation) {
            return U5.c_2.of(value);
        }
        if (scope) {
            return x7.CoroutineScope.of(value);
        }
        if (value instanceof androidx.datastore.preferences.core.MutablePreferences) {
            return new c0.b_2((androidx.datastore.preferences.core.MutablePreferences) value);
        }
        return value;
    }

    /** A library coroutine seen as both the code's continuation and its scope. */
    final class ScopeContinuation implements U5.Continuation, x7.CoroutineScope {
        private final kotlin.coroutines.Continuation<Object> continuation;
        private final kotlinx.coroutines.CoroutineScope scope;

        @SuppressWarnings("unchecked")
        ScopeContinuation(Object coroutine) {
            this.continuation = (kotlin.coroutines.Continuation<Object>) coroutine;
            this.scope = (kotlinx.coroutines.CoroutineScope) coroutine;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return continuation.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            continuation.resumeWith(result);
        }

        @Override
        public kotlin.coroutines.CoroutineContext getCoroutineContext() {
            return scope.getCoroutineContext();
        }
    }
}

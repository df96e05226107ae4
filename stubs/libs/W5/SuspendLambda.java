// kotlin.coroutines.jvm.internal.SuspendLambda under the package the code calls: o = create
// (completion first).
package W5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements U5.Continuation {
    @SuppressWarnings("unchecked")
    public SuspendLambda(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public U5.Continuation o(U5.Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(value, completion) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) o(U5.Continuation.of(completion), e6.c_2.adapt(value));
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}

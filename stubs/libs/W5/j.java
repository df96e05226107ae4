// kotlin.coroutines.jvm.internal.SuspendLambda under the name the code calls: o = create
// (completion first), s = invokeSuspend.
package W5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class j extends kotlin.coroutines.jvm.internal.SuspendLambda implements U5.c_2 {
    @SuppressWarnings("unchecked")
    public j(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public U5.c_2 o(U5.c_2 completion, Object value) {
        throw new UnsupportedOperationException("create(value, completion) has not been overridden");
    }

    public abstract Object s(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) o(U5.c_2.of(completion), e6.c_2.adapt(value));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) o(U5.c_2.of(completion), null);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return V5.a.toReal(s(result));
    }
}

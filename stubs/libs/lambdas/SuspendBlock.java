// kotlin.coroutines.jvm.internal.SuspendLambda under the name the code calls:
// create(completion, value), the library's scope handed on as a jobs.LaunchScope.
package lambdas;

import continuations.Resumable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Resumable {
    @SuppressWarnings("unchecked")
    public SuspendBlock(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public Resumable create(Resumable completion, Object value) {
        throw new UnsupportedOperationException("create(value, completion) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        Object scope = value instanceof kotlinx.coroutines.CoroutineScope ? jobs.LaunchScope.of(value) : value;
        return (Continuation<Unit>) (Continuation<?>) create(Resumable.of(completion), scope);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}

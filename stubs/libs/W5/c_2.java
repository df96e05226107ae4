// kotlin.coroutines.jvm.internal.ContinuationImpl under the name the code calls: s = invokeSuspend.
package W5;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements U5.c_2 {
    @SuppressWarnings("unchecked")
    public c_2(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }

    public abstract Object s(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return V5.a.toReal(s(result));
    }
}

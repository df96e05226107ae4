/*
 * Does no work. i builds a fresh instance through o and calls its s, which rethrows a failed
 * result through ResultKt.throwOnFailure and otherwise returns P5.F_2.a.
 */
package app.task;

import kotlin.ResultKt;

public final class EmptySuspendAction extends W5.j implements e6.c_2 {
    public EmptySuspendAction(int arity, U5.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((EmptySuspendAction) o((U5.c_2) continuation, (x7.v_2) scope)).s(P5.F_2.a);
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object value) {
        // Ignores the value argument and this instance's arity; each copy is built with arity 2.
        return new EmptySuspendAction(2, continuation);
    }

    @Override
    public final Object s(Object result) {
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return P5.F_2.a;
    }
}

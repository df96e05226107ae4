// kotlinx.coroutines.flow.FlowCollector under the name the code calls: emit(value, continuation)
// with the code's continuation type; the library's emit hands on to it.
package flow;

import continuations.Resumable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public interface ValueCollector extends FlowCollector<Object> {
    Object emit(Object value, Resumable continuation);

    @Override
    default Object emit(Object value, Continuation<? super Unit> continuation) {
        Object result = emit(value, Resumable.of(continuation));
        return result == states.SuspendMarker.COROUTINE_SUSPENDED ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : result;
    }
}

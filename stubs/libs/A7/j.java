// kotlinx.coroutines.flow.FlowCollector (c = emit) under the name the code implements; a settings
// snapshot (Preferences) is handed on as prefs.StateSink, the name the collectors cast it to.
package A7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface j extends FlowCollector<Object> {
    Object c(Object value, U5.c_2 continuation);

    @Override
    default Object emit(Object value, Continuation<? super Unit> continuation) {
        return c(prefs.StateSink.adapt(value), U5.c_2.of(continuation));
    }
}

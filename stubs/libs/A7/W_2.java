// kotlinx.coroutines.flow.StateFlowKt under the name the code calls: c = MutableStateFlow(value).
package A7;

public final class W_2 {
    private W_2() {
    }

    public static <T> k0_2<T> c(T value) {
        return new StateFlowOf<>(kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value));
    }

    /** StateFlow.getValue (the current list), as the device info loader calls it. */
    public static <T> T k(kotlinx.coroutines.flow.StateFlow<T> flow) {
        return flow.getValue();
    }
}

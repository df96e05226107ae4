// kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl) under the name the code calls:
// j(expected, value) = updateState (a null expected sets the value), c = compareAndSet.
// (Kotlin, because a Java interface cannot extend MutableStateFlow: Flow.collect and
// SharedFlow.collect clash in javac.)
package A7

import kotlinx.coroutines.flow.MutableStateFlow

interface k0_2<T> : MutableStateFlow<T> {
    @Suppress("UNCHECKED_CAST")
    fun j(expected: Any?, value: Any?): Boolean {
        if (expected == null) {
            this.value = value as T
            return true
        }
        return compareAndSet(expected as T, value as T)
    }

    @Suppress("UNCHECKED_CAST")
    fun c(expected: Any?, value: Any?): Boolean = compareAndSet(expected as T, value as T)
}

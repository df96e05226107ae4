// kotlinx.coroutines.flow.MutableSharedFlow under the name the code calls.
// (Kotlin, because a Java interface cannot extend MutableSharedFlow: Flow.collect and
// SharedFlow.collect clash in javac.)
package app.client

interface StateFlowStore : kotlinx.coroutines.flow.MutableSharedFlow<Any?>

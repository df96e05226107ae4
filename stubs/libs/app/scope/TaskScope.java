// kotlinx.coroutines.CoroutineScope under the name the code calls.
package app.scope;

public interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}

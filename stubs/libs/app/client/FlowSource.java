// kotlinx.coroutines.flow.Flow under the name the code calls.
package app.client;

public interface FlowSource extends kotlinx.coroutines.flow.Flow<Object> {
}

// kotlinx.coroutines.flow.flow { } (a SafeFlow over the given block) under the name the code calls.
package app.client

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

@Suppress("UNCHECKED_CAST")
class ServiceManagerContinuation(block: Any) : FlowSource,
    Flow<Any?> by flow(block as suspend FlowCollector<Any?>.() -> Unit)

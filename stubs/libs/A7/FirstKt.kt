// kotlinx.coroutines.flow.FlowKt.first (the first value; suspends until there is one) under the name the code calls.
package A7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun <T> Flow<T>.k(): T = first()

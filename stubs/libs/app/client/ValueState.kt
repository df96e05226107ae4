// kotlinx.coroutines.flow.StateFlow under the name the shared-folder provider keeps its root in.
package app.client

import kotlinx.coroutines.flow.StateFlow

/**
 * kotlinx.coroutines.flow.StateFlow under the name the shared-folder provider keeps its root in:
 * a StateFlow that hands on to [flow].
 */
class ValueState<T>(@JvmField val flow: StateFlow<T>) : StateFlow<T> by flow

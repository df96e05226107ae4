// kotlinx ReadonlyStateFlow (MutableStateFlow.asStateFlow()) under the name the code calls.
package app.client

import kotlinx.coroutines.flow.StateFlow

class DeviceConfigEntry(flow: StateFlow<Any?>) : StateFlow<Any?> by flow

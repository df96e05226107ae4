// A kotlinx MutableSharedFlow seen as app.client.StateFlowStore (the name the code gives MutableSharedFlow).
package app.client

import kotlinx.coroutines.flow.MutableSharedFlow

class SharedFlowOf(private val flow: MutableSharedFlow<Any?>) : StateFlowStore, MutableSharedFlow<Any?> by flow

package app.elvilio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.stateIn

internal suspend fun loadSessionState(
    target: SharedFolderProvider2,
    source: Flow<Any?>,
    scope: CoroutineScope
) {
    // The suspending stateIn waits for the first value from source, so target.state is assigned
    // only after source emits.
    target.state = source.stateIn(scope)
}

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

/** The provider's shared-folder root ([SharedFolderProvider2.sharedFolderRoot]) as a state flow. */
var SharedFolderProvider2.state: kotlinx.coroutines.flow.StateFlow<Any?>
    @Suppress("UNCHECKED_CAST")
    get() = sharedFolderRoot as kotlinx.coroutines.flow.StateFlow<Any?>
    set(value) {
        sharedFolderRoot = app.client.ValueState(value)
    }

/**
 * The block SharedFolderProvider2 launches ("Monitor shared folder root"): [loadSessionState]
 * of [target] from [source] in [scope].
 */
class SessionStateLoader(
    private val target: SharedFolderProvider2,
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = loadSessionState(target, source, scope)
}

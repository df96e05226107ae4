package app.elvilio

import app.output.OutputSink
import app.usb3.ElviLioSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.scopeJob(session: ElviLioSession, sink: OutputSink) {
	// The starter runs on IO but also gets the calling scope.
	withContext(Dispatchers.IO, ScreenSessionStarter(session, sink, this, null))
}

/** withContext for a compiled suspend lambda (a SuspendLambda that is a Function2), as scopeJob runs the starter. */
@Suppress("UNCHECKED_CAST")
internal suspend fun withContext(
    context: kotlin.coroutines.CoroutineContext,
    block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?>
): Any? = kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

/** The block ElviLioSession runs to start screen streaming on [sink]: [scopeJob]. */
class ScopeJob(
    private val session: ElviLioSession,
    private val sink: OutputSink,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = scope.scopeJob(session, sink)
}

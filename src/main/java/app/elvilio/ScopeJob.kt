package app.elvilio

import app.output.OutputSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.scopeJob(session: ElviLioSession, sink: OutputSink) {
	// The starter runs on IO but also gets the calling scope.
	withContext(Dispatchers.IO, ScreenSessionStarter(session, sink, this, null))
}

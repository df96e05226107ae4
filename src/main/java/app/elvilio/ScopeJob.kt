package app.elvilio

import app.usb3.ElviLioSession
import common.SurfaceController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.scopeJob(session: ElviLioSession, sink: SurfaceController) {
	// The starter runs on IO but also gets the calling scope.
	withContext(Dispatchers.IO, ScreenSessionStarter(session, sink, this, null) as suspend CoroutineScope.() -> Any?)
}

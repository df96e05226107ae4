package app.elvilio

import android.util.Log
import app.usb3.ElviLioSession
import kotlinx.coroutines.CoroutineScope

/**
 * The block ElviLioSession.resize runs when the render surface is [width] x [height]. The command
 * that tells the device is not in the code, so this only logs the new size.
 */
class ResizeCoroutine(
    private val session: ElviLioSession,
    private val width: Int,
    private val height: Int,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        Log.d("ElviLioSession", "resize ${width}x$height")
        return Unit
    }
}

/*
 * Sizes and starts the device stream. The first time through, safeArea is filled from the
 * connected device's target size; that size is fitted inside 1080x1920 and the session is resized
 * to match. The command is then sent and the coroutine suspends until it is cancelled. Session
 * resources are released on every exit.
 */
package app.device

import android.graphics.Rect
import android.util.Size
import app.core.Command
import app.core.logError
import app.stream.StreamSize
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.awaitCancellation

suspend fun MainFragment.streamStartCoroutine(deviceSession: Command) {
  // safeArea is lateinit; probe whether it has been set already
  val hasSafeArea = try {
    safeArea
    true
  } catch (e: UninitializedPropertyAccessException) {
    false
  }
  if (!hasSafeArea) {
    val cdev = connection
    val rect = if (cdev == null) {
      null
    } else {
      val itemProvider = cdev.device.info as MultiKindAdapter
      val s = itemProvider.target as Size
      Rect(0, 0, s.width, s.height)
    }
    safeArea = rect!!
  }

  val s = Size(safeArea.width(), safeArea.height())

  val maxAvailSize = Size(1080, 1920)
  val rs = StreamSize.fitInside(s, maxAvailSize)

  try {
    val session = device.device.session
    // With no session nothing is sent and control goes straight to the finally block.
    if (session != null) {
      session.resize(rs.width, rs.height)
      device.device.session?.sendCommand(deviceSession)

      awaitCancellation()
    }
  } catch (e: CancellationException) {
    // cancellation only ends the streaming
  } catch (e: Exception) {
    appContainer.logError("start screen streaming failed", e)
  } finally {
    // Runs after cancellation, after a logged error and when there is no session.
    device.device.session?.releaseResources()
  }
  return
}

package app.elvilio

import android.app.Application
import app.connection.UsbConnection
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A device request with a reply (bufferWriteJob's default case): its id, its pending handler and the cleanup on reply or cancel. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamSessionStarterTest {
    private val device = UsbConnection(unopenedTransport(), StreamStats(ProviderState()))

    @Test
    fun replyResumesTheCallerAndReleasesTheId() = runTest {
        val reply = async { coroutineScope { bufferWriteJob(4, device, byteArrayOf(1)) } }
        runCurrent()
        val id = device.extras.single()
        val handler = device.transport.pendingRequests[id] as UsbTransferTask

        handler.complete(3, 4)

        assertEquals(Pair(3, 4), reply.await())
        assertTrue(currentTime < StreamTimeout.TIMEOUT_MS)
        assertTrue(device.extras.isEmpty())
        assertTrue(device.transport.pendingRequests.isEmpty())
        assertEquals(1, device.stats.commandStats.audioBuffer.sampleCount())
    }

    @Test
    fun requestWithoutReplyTimesOut() = runTest {
        val reply = async { runCatching { coroutineScope { bufferWriteJob(4, device, byteArrayOf(1)) } } }
        runCurrent()
        assertTrue(reply.await().exceptionOrNull() is java.util.concurrent.TimeoutException)
        assertEquals(StreamTimeout.TIMEOUT_MS, currentTime)
        assertTrue(device.transport.pendingRequests.isEmpty())
    }

    @Test
    fun cancelledCallerDropsItsPendingRequest() = runTest {
        val reply = async { coroutineScope { bufferWriteJob(4, device, byteArrayOf(1)) } }
        runCurrent()
        assertEquals(1, device.transport.pendingRequests.size)

        reply.cancel()
        runCurrent()

        assertTrue(device.extras.isEmpty())
        assertTrue(device.transport.pendingRequests.isEmpty())
    }
}

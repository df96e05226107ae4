package app.elvilio

import android.app.Application
import app.connection.UsbConnection
import app.vbinder.VBinderInterface
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import power.proxy.PowerServiceProxy
import standin.DeviceStandIn
import standin.OsBinderLink

/** The VBinder engine over the session's USB link to the stand-in device's OS. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BinderEngineTest {
    private val link = OsBinderLink()
    private val device = DeviceStandIn("SN-E").apply {
        osLink = link
        plug(DeviceStandIn.Mode.OS, true)
    }
    private val stats = StreamStats(ProviderState())
    private val transport = UsbTransport(RuntimeEnvironment.getApplication(), device.device(), stats)
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val holder = ServiceManagerHolder(UsbConnection.VERSION, C7.c_2(scope.coroutineContext), UsbConnection(transport, stats), stats)

    @After
    fun tearDown() {
        transport.closed = true
        transport.pump.stop()
        transport.readThread.interrupt()
        transport.readThread.join()
        scope.cancel()
        holder.dispatcher.executor.shutdownNow()
    }

    private fun <T> call(block: suspend () -> T): T = runBlocking { withTimeout(10_000) { block() } }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun repliesReachTheirOwnRequestsWhateverTheirOrder() {
        val services = call { holder.getServiceManager() }
        link.held = mutableListOf()
        val (power, ping) = runBlocking(Dispatchers.IO) {
            val power = async { services.getService("power") }
            val ping = async { services.getService("ping@server") }
            await { link.held!!.size == 2 }
            link.release()
            listOf(power.await(), ping.await())
        }
        assertTrue(power is PowerServiceProxy)
        assertTrue(ping is PingServiceProxy)
    }

    @Test
    fun remoteErrorArrivesAsTheCallersException() {
        val services = call { holder.getServiceManager() }
        val error = runCatching { call { services.getService("nope") } }.exceptionOrNull()
        assertTrue(error is InvocationTargetException)
        assertTrue((error as InvocationTargetException).targetException.message!!.contains("No service nope"))
    }

    @Test
    fun oneWayCallRunsWithoutAReply() {
        val seen = CopyOnWriteArrayList<Any?>()
        holder.dispatcher.callbacks[-7L] = object : VBinderInterface {
            override fun descriptor() = "test.IRecorder"
            override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = "got ${args[0]}".also { seen.add(it) }
        }
        link.callOneway(-7L, 3, "one-way")
        await { seen.size == 1 }
        val answered = link.call(-7L, 3, "request")

        assertEquals(listOf("got one-way", "got request"), seen)
        assertEquals("got request", answered.data)
        assertTrue(link.strayResponses.isEmpty())
    }

    @Test
    fun unknownMethodOrHandleFailsTheCall() {
        val reserved = link.call(0L, 5)
        assertFalse(reserved.success)
        assertTrue(reserved.exception!!.message!!.contains("Unknown method"))

        val unknown = link.call(12345L, 1)
        assertFalse(unknown.success)
        assertTrue(unknown.exception!!.message!!.contains("Invalid handle"))
    }

    @Test
    fun remoteHandleIsDestroyedWhenItsLastProxyCloses() {
        val services = call { holder.getServiceManager() }
        val first = call { services.getService("power") } as PowerServiceProxy
        val second = call { services.getService("power") } as PowerServiceProxy

        first.close()
        Thread.sleep(200)
        assertTrue(link.services.destroyed.isEmpty())
        second.close()
        await { link.services.destroyed.isNotEmpty() }
        assertEquals(listOf(2L), link.services.destroyed.toList())
    }
}

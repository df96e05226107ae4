package app.elvilio

import kotlinx.coroutines.async
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The 16-entry send queue (no-arg BatteryMonitor) behind the video frame queue and the mic sender. */
class BatteryMonitorTest {
    private val noSend: (Any?) -> Unit = { }

    @Test
    fun takeNextWaitsForAnEntryAndKeepsOrder() = runTest {
        val queue = BatteryMonitor()
        val taken = async { queue.takeNext().first }
        runCurrent()
        assertFalse(taken.isCompleted)

        queue.enqueue("a", 0, { false }, noSend)
        queue.enqueue("b", 0, { false }, noSend)

        assertEquals("a", taken.await())
        assertEquals("b", queue.takeNext().first)
    }

    @Test
    fun fullQueueDropsTheFirstEntryWhoseCodeMatches() = runTest {
        val queue = BatteryMonitor()
        var dropped = 0
        queue.batteryFilter = DropListener { dropped++ }
        for (i in 0 until 16) queue.enqueue("f$i", i % 2, { false }, noSend)

        queue.enqueue("new", 1, { it == 1 }, noSend)

        assertEquals(1, dropped)
        val left = (0 until 16).map { queue.takeNext().first }
        assertEquals(listOf("f0") + (2 until 16).map { "f$it" } + "new", left)
    }

    @Test
    fun takeMatchingLooksOnlyAtTheHeadAndNeverWaits() = runTest {
        val queue = BatteryMonitor()
        assertNull(queue.takeMatching { true })

        queue.enqueue("a", 1, { false }, noSend)
        queue.enqueue("b", 2, { false }, noSend)
        assertNull(queue.takeMatching { it.second == 2 })
        assertEquals("a", queue.takeMatching { it.second == 1 }?.first)
        assertEquals("b", queue.pollNext()?.first)
    }

    @Test
    fun dispatchAllHandsEveryEntryToItsSenderAndEmptiesTheQueue() = runTest {
        val queue = BatteryMonitor()
        val sent = ArrayList<Any?>()
        queue.enqueue("a", 0, { false }) { sent.add(it) }
        queue.enqueue("b", 0, { false }) { sent.add(it) }

        queue.dispatchAll()

        assertEquals(listOf("a", "b"), sent)
        assertNull(queue.pollNext())
    }
}

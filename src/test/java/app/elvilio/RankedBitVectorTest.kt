package app.elvilio

import app.base.TimedSample
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The statistics windows (average, deviation, max, expiry) and the chained bit vector. */
class RankedBitVectorTest {
    @Test
    fun summariesOfTheSampleWindow() {
        val stats = RankedBitVector(10_000L)
        assertEquals(0f, stats.average(), 0f)
        assertEquals(0f, stats.max(), 0f)

        stats.addSample(1f)
        stats.addSample(3f)
        assertEquals(4f, stats.sum(), 0f)
        assertEquals(2f, stats.average(), 0f)
        assertEquals(1f, stats.variance(), 1e-6f)
        assertEquals(3f, stats.max(), 0f)

        val negative = RankedBitVector(10_000L)
        negative.addSample(-3f)
        negative.addSample(-1f)
        assertEquals(-1f, negative.max(), 0f)
    }

    @Test
    fun removeExpiredDropsOnlySamplesOlderThanTheWindow() {
        val stats = RankedBitVector(10_000L)
        @Suppress("UNCHECKED_CAST")
        val samples = stats.storage as ArrayList<TimedSample>
        samples.add(TimedSample(System.currentTimeMillis() - 20_000, 7f))
        stats.addSample(5f)

        stats.removeExpired()

        assertEquals(1, stats.sampleCount())
        assertEquals(5f, stats.sum(), 0f)
    }

    @Test
    fun insertCarriesTheTopBitIntoTheNextBlock() {
        val bits = RankedBitVector()
        bits.setBit(63)
        bits.setBit(65)

        bits.insertBit(0, true)

        assertTrue(bits.getBit(0))
        assertFalse(bits.getBit(63))
        assertTrue(bits.getBit(64))
        assertFalse(bits.getBit(65))
        assertTrue(bits.getBit(66))
        assertEquals(3, bits.rank(67))
        assertEquals(2, bits.rank(66))
    }

    @Test
    fun removePullsTheNextBlocksLowestBitDown() {
        val bits = RankedBitVector()
        bits.setBit(1)
        bits.setBit(64)
        bits.setBit(66)

        assertFalse(bits.removeBit(0))

        assertTrue(bits.getBit(0))
        assertTrue(bits.getBit(63))
        assertFalse(bits.getBit(64))
        assertTrue(bits.getBit(65))
        assertEquals(2, bits.rank(64))
        bits.clearBit(65)
        assertEquals(2, bits.rank(200))
    }
}

package app.elvilio

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Ref-counted remote handles: the last close of a slot's handles runs its release callback once. */
class SharedHandleTest {
    @Test
    fun lastCloseReleasesTheSlotOnce() {
        var released = 0
        val slot = CallbackSlot(42L) { released++ }
        val first = SharedHandle(slot)
        val second = SharedHandle(slot)

        first.close()
        first.close()
        assertEquals(0, released)
        assertEquals(42L, second.handleId)

        second.close()
        assertEquals(1, released)
    }

    @Test
    fun closedHandleRefusesItsId() {
        val handle = SharedHandle(CallbackSlot(7L) { })
        handle.close()
        assertThrows(IllegalStateException::class.java) { handle.handleId }
    }
}

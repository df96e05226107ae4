package app.elvilio

/**
 * The frame queue's options as PayloadSender passes them (BatteryMonitor.enqueue): which queued
 * entry a full queue drops, and what is done with a frame once it leaves the queue.
 */

/** Kind 1: matches a queued frame whose flags (the entry's code) equal [length]'s. */
class LengthCallback(private val length: Int, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(code: Any?): Boolean = code == length
}

/** Kind 5: a frame's cleanup once it is decoded or dropped; the frame is a copy, so nothing is held. */
class EnqueueOption(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(frame: Any?) {}
}

package unnamed

import app.elvilio.DropListener
import app.elvilio.MicAacEncoder

/**
 * Drop listener of a send queue ([kind] 13: the microphone encoder's frame queue): each dropped
 * frame counts one sample in the encoder's micDropStats.
 */
class IndexedCallback(@JvmField val kind: Int, @JvmField val target: Any) : DropListener {
    override fun onDropped() {
        (target as MicAacEncoder).metrics.micDropStats.addSample(1f)
    }
}

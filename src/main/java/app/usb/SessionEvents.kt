package app.usb

import app.device.MultiKindAdapter
import kotlinx.coroutines.flow.Flow

/**
 * The per-device state an OS session follows (ServiceLoopContinuation label 4): the audio outputs
 * of the bound device whose serial is the current session's (MultiKindAdapter.resolveFirstLiveData;
 * an empty list when none matches).
 */
@Suppress("UNCHECKED_CAST")
fun sessionEvents(config: MultiKindAdapter): Flow<Any?> = config.resolveFirstLiveData() as Flow<Any?>

package app.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun patternSessionCollector(host: DeviceConnectionFragment) {
    host.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { authFlowStartJob(host) }
}

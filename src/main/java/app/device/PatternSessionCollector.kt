package app.device

import androidx.lifecycle.Y_2

suspend fun patternSessionCollector(host: DeviceConnectionFragment) {
    Y_2.h(host.o()) { authFlowStartJob(host) }
}

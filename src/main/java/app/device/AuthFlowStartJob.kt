/*
 * Collects scan status into a DeviceStateCollector; does nothing when viewModel is null.
 */
package app.device

suspend fun authFlowStartJob(host: DeviceConnectionFragment) {
    host.viewModel?.scanStatus?.collect(DeviceStateCollector(host, 7))
}

/*
 * Suspends while collecting the view model's devices into DevicePagerCollector(this, 0); without a
 * view model or devices flow it returns at once.
 */
package app.device

/*
 * 观察设备的变化。
 */
internal suspend
fun DevicePagerFragment.waitForDevice() {
    viewModel?.devices?.collect(DevicePagerCollector(this, 0))
}

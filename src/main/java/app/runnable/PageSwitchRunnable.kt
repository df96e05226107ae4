package app.runnable

import app.device.DevicePagerFragment

/** Shows the devices pager's page [index] (kind 2: the page of the device just connected), without animation. */
class PageSwitchRunnable(
    private val fragment: DevicePagerFragment,
    private val index: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        fragment.binding.pager.setCurrentItem(index, false)
    }
}

package app.runnable

import app.databinding.DevicePagerBinding
import app.device.DevicePagerFragment

/**
 * Posted on the empty devices page's step tabs once they are attached (kind 9): selects the tab of
 * the step the step pager shows.
 */
class TabScrollRunnable(
    private val binding: DevicePagerBinding,
    private val kind: Int,
    private val fragment: DevicePagerFragment,
) : Runnable {
    override fun run() {
        binding.tabs.selectTab(binding.tabs.getTabAt(binding.stepPager.currentItem))
    }
}

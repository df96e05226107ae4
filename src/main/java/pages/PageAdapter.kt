package pages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.device.DevicePagerFragment
import app.device.DocsFragment
import app.device.SettingsFragment
import navigation.IndicatorDelegate

/**
 * Pages of the main screen's pager, one per entry of [pageTypes] in order: EXPLORE the docs page
 * (docs and FAQ tabs; ExplorerFragment has no view), DEVICES the device pager, MY the settings page.
 */
class PageAdapter(activity: FragmentActivity, private val kind: Int) : FragmentStateAdapter(activity) {
    var pageTypes: List<IndicatorDelegate> = emptyList()

    override fun getItemCount(): Int = pageTypes.size

    override fun createFragment(position: Int): Fragment = when (pageTypes[position]) {
        IndicatorDelegate.EXPLORE -> DocsFragment()
        IndicatorDelegate.DEVICES -> DevicePagerFragment()
        IndicatorDelegate.MY -> SettingsFragment()
    }
}

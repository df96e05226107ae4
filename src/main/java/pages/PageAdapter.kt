package pages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.device.DevicePagerFragment
import app.device.DocsFragment
import app.device.SettingsFragment
import navigation.IndicatorDelegate

/**
 * Pages of the main screen's ViewPager2, one per bottom-navigation item in [pageTypes] order. The
 * EXPLORE page is the docs/FAQ screen (ExplorerFragment has no view, which ViewPager2 rejects).
 */
class PageAdapter(activity: FragmentActivity, private val kind: Int) : FragmentStateAdapter(activity) {

    var pageTypes: List<IndicatorDelegate> = emptyList()

    override fun getItemCount(): Int = pageTypes.size

    override fun createFragment(position: Int): Fragment =
        when (pageTypes[position]) {
            IndicatorDelegate.EXPLORE -> DocsFragment()
            IndicatorDelegate.DEVICES -> DevicePagerFragment()
            IndicatorDelegate.MY -> SettingsFragment()
        }
}

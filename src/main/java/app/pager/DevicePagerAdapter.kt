package app.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.device.DeviceConnectionFragment

/** One DeviceConnectionFragment page per saved device serial (argument "sn"). */
open class DevicePagerAdapter(activity: FragmentActivity, @JvmField var items: List<String>) :
    FragmentStateAdapter(activity) {

    /** The adapter's change notification under the name the pager task calls (`a.b()`). */
    @JvmField
    val a = ChangeNotifier(this)

    class ChangeNotifier(private val adapter: DevicePagerAdapter) {
        fun b() = adapter.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        DeviceConnectionFragment().apply { arguments = Bundle().apply { putString("sn", items[position]) } }

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }
}

package app.adapter

import androidx.fragment.app.FragmentActivity

/** The devices pager's adapter (app.pager.DevicePagerAdapter) under the name the fragment uses. */
class DevicePagerAdapter(activity: FragmentActivity, items: List<String>) :
    app.pager.DevicePagerAdapter(activity, items)

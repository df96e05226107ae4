package app.adapter

import adapters.ProgressPagerAdapter
import android.content.Context

/** The empty devices page's pager: the image pager under the name DeviceListCollector uses. */
class StepPagerAdapter(context: Context, images: IntArray) : ProgressPagerAdapter(context, images)

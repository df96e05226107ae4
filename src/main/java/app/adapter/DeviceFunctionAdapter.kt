package app.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.menu.MenuGroup
import app.usb.DeviceConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The device page's function grid: one cell per MenuGroup with its icon, title and switch.
 * Positions follow the groups DeviceStateCollector submits: 0 floating button, 1 sound (on when
 * not muted), 2 save-at folder (shared), 3 clipboard.
 */
class DeviceFunctionAdapter(
    private val config: DeviceConfig,
    private val scope: CoroutineScope,
    private val context: Context,
) : recycler.SubmitAdapter<MenuGroup, DeviceFunctionAdapter.Holder>(Diff) {

    /** Tap on a cell: gets the cell's group (the device page sets FunctionItemClickHandler). */
    @JvmField
    var onItemClick: ((Any?) -> Unit)? = null

    /** Switch of a cell flipped: gets the cell's group and the new state. */
    @JvmField
    var onItemChanged: ((Any?, Any?) -> Any?)? = null

    class Holder(
        val root: LinearLayout,
        val icon: ImageView,
        val title: TextView,
        val toggle: SwitchCompat,
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val icon = ImageView(context)
        val title = TextView(context)
        val toggle = SwitchCompat(context)
        root.addView(icon)
        root.addView(title)
        root.addView(toggle)
        return Holder(root, icon, title, toggle)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = getItem(position)
        holder.icon.setImageResource(group.icon)
        holder.title.text = group.title
        holder.toggle.setOnCheckedChangeListener(null)
        holder.toggle.isChecked = when (position) {
            0 -> config.floatButton.value
            // The sound is on while the speaker route is not muted.
            1 -> config.controller.stateFlow.value != true
            2 -> config.shareFolder.value
            3 -> config.clipboard.value
            else -> false
        }
        holder.toggle.setOnCheckedChangeListener { _, checked -> onItemChanged?.invoke(group, checked) }
        holder.root.setOnClickListener { onItemClick?.invoke(group) }
    }

    private object Diff : DiffUtil.ItemCallback<MenuGroup>() {
        override fun areItemsTheSame(oldItem: MenuGroup, newItem: MenuGroup) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: MenuGroup, newItem: MenuGroup) = oldItem === newItem
    }
}

package app.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.menu.MenuEntry
import app.usb.DeviceConfig
import kotlinx.coroutines.CoroutineScope

/** The options of one function-grid entry, shown in its popup; a tap flips the option's check. */
class ActionAdapter(
    private val items: List<MenuEntry>,
    private val config: DeviceConfig,
    private val scope: CoroutineScope,
) : RecyclerView.Adapter<ActionAdapter.Holder>() {

    @JvmField
    var onItemClick: ((MenuEntry) -> Unit)? = null

    class Holder(val box: AppCompatCheckBox) : RecyclerView.ViewHolder(box)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val box = AppCompatCheckBox(parent.context)
        box.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(box)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.box.setOnCheckedChangeListener(null)
        holder.box.text = item.title
        holder.box.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
        holder.box.isChecked = item.checked
        holder.box.setOnCheckedChangeListener { _, checked ->
            item.checked = checked
            onItemClick?.invoke(item)
        }
    }

    override fun getItemCount(): Int = items.size
}

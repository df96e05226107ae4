/*
 * Handles clicks from device action lists. Kind 0 receives an action bean and either opens a
 * full-screen popup listing that action's options or, for the save-at action, opens the system
 * folder picker. Any other kind receives a single option item and runs popupModeHandler for it in
 * the owner's lifecycle scope. Each popup built here gives its option adapter a new handler of
 * kind 1, so clicks inside the popup reach the second branch. The open popup is stored on the
 * owner.
 */
package app.device

import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.ActionAdapter
import app.bean.ActionBean
import app.bean.ActionItem
import app.list.ActionListCallback
import app.ui.showPopup
import app.ui2.DismissListener
import com.fennetix.elvilio.client.R
import kotlinx.coroutines.launch

internal class PopupSetupHandler(
  private val owner: DeviceConnectionFragment,
  private val kind: Int,
) : (Any?) -> Unit {

  override fun invoke(point: Any?) {
    when (kind) {
      0 -> {
        val saveAtItem = point as ActionBean
        // every action except "save at" shows its options in a popup
        if (saveAtItem.title != owner.getString(R.string.device_action_save_at)) {
          // Closes any popup already shown before building the new one.
          owner.dismissPopup()

          val popContent =
            owner.layoutInflater.inflate(R.layout.device_list_action_pop, null, false)

          val closeBtn =
            ViewBindings.findChildViewById<AppCompatImageView>(popContent, R.id.device_list_action_pop_close)

          val recycler =
            ViewBindings.findChildViewById<RecyclerView>(popContent, R.id.device_list_action_pop_recycler)

          val title =
            ViewBindings.findChildViewById<TextView>(popContent, R.id.device_list_action_pop_title)

          // Reports the first missing view, checked in the order close button, recycler, title.
          if (closeBtn == null || recycler == null || title == null) {
            throw NullPointerException("Missing required view with ID: ".plus(popContent.resources.getResourceName(if (closeBtn == null) R.id.device_list_action_pop_close else if (recycler == null) R.id.device_list_action_pop_recycler else R.id.device_list_action_pop_title)))
          }

          val container = popContent as ConstraintLayout
// setup title
          if (saveAtItem.title == owner.getString(R.string.device_action_resolution_title)) {
            title.text = owner.getString(R.string.device_action_resolution_desc)
          } else if (saveAtItem.title == owner.getString(R.string.device_action_open_title)) {
            title.text = owner.getString(R.string.device_action_open_desc)
          } else {
            title.text = saveAtItem.title
          }
// setup content
          recycler.layoutManager = LinearLayoutManager(recycler.context)
          recycler.isNestedScrollingEnabled = false

          val c1 = saveAtItem.items
          val v = owner.deviceConfig

          // Option clicks in this list go to a kind 1 handler, which passes the clicked item to
          // popupModeHandler.
          val definFilePath = ActionAdapter(c1, v, owner.lifecycleScope).apply {
            onItemClick = PopupSetupHandler(owner, 1)
          }
          ActionListCallback(1, owner)
          recycler.adapter = definFilePath

// bind popup window
          val popup = PopupWindow(container, -1, -1)
          popup.isOutsideTouchable = true
          showPopup(owner.requireActivity(), popup)
          owner.popupWindow = popup

// add listeners
          closeBtn.setOnClickListener(
            DeviceConnWindowCloser(
            owner,
            0
          ))
          // Sets the dismiss listener on the popup that was just stored on the owner.
          owner.popupWindow.setOnDismissListener(DismissListener(1))
        } else {
          // Save-at has no options popup; this registers and launches the same folder picker that
          // bindActionCoroutine uses.
          val v = owner.deviceConfig
          val activity1 = owner.activity as AppCompatActivity
          val manager = v.deviceManager
          manager._pickSharedFolderRoot = activity1.activityResultRegistry.register(
            "selectSharedFolder",
            ActivityResultContracts.OpenDocumentTree(),
            manager::onSharedFolderPicked,
          )
          owner.deviceConfig.deviceManager._pickSharedFolderRoot.launch(null)
        }
      }

      else -> {
        val item = point as ActionItem
        // The checked state is read before the coroutine starts, so the handler gets the value at
        // click time.
        val startDesktopMode = item.checked
        owner.lifecycleScope.launch {
          popupModeHandler(item, owner, startDesktopMode)
        }
      }
    }
  }
}

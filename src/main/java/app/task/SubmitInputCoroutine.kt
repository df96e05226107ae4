/*
 * Renames device to the name field's text; device must be non-null.
 */
package app.task

import com.fennetix.elvilio.client.app.ui.DeviceInfoActivity

suspend fun DeviceInfoActivity.submitInput() {
    device!!.updateName(binding.nameInput.text.toString())
}

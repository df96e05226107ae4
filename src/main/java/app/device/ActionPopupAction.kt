package app.device

import unnamed.PopupAction

/**
 * What the continue popup of the devices pager runs on "continue" (kind 11): as PopupAction kind 9
 * on the main screen, the USB loading popup that waits for a supported device, over the pager's
 * activity.
 */
class ActionPopupAction(private val kind: Int, private val fragment: DevicePagerFragment) : () -> Unit {
    override fun invoke() = PopupAction(9, fragment.requireActivity()).invoke()
}

package app.list

import app.device.DeviceConnectionFragment

/**
 * Built (kind 1) for the device page's option list and then dropped by its only caller
 * (PopupSetupHandler); nothing in the code reads a member of it, so it holds only what it is
 * built from.
 */
class ActionListCallback(@JvmField val kind: Int, @JvmField val owner: DeviceConnectionFragment)

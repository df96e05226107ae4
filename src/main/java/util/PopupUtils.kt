package util

/** The app's popup helper (ui.PopupWindowHelper: showPopup centres a popup over an activity) under the name the popup managers call. */
typealias PopupUtils = ui.PopupWindowHelper

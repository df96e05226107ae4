package app.menu

/**
 * The entries of the device page's function grid. PopupModeHandler switches on the ordinal, so the
 * order is fixed; ordinals no caller names only hold their places.
 */
enum class MenuAction {
    NONE,
    FLOAT_BUTTON_SHOW_MUTE,
    FLOAT_BUTTON_SHOW_NAV,
    FLOAT_BUTTON_SHOW_SHUTDOWN,
    FLOAT_BUTTON_SHOW_REBOOT,
    FLOAT_BUTTON_SHOW_SCREENSHOT,
    FLOAT_BUTTON_SHOW_BACK,
    UNUSED_7,
    UNUSED_8,
    UNUSED_9,
    FLOAT_BUTTON_SHOW_SHARE_FOLDER,
    EARPHONE,
    SPEAKER,
    UNUSED_13,
    UNUSED_14,
    CLIPBOARD,
}

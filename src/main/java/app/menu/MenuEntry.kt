package app.menu

/** One option of a function-grid group; checked is its on/off state in the option popup. */
class MenuEntry(
    @JvmField val action: MenuAction,
    @JvmField val title: String,
    @JvmField val icon: Int,
) {
    @JvmField
    var checked: Boolean = false

    /** The entry's action under the name PopupModeHandler reads it by. */
    val kind: MenuAction
        get() = action
}

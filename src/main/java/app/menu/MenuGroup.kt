package app.menu

/** One entry of the device page's function grid: a title, an icon and its options. */
class MenuGroup {
    @JvmField
    var title: String = ""

    @JvmField
    var icon: Int = 0

    @JvmField
    var items: List<MenuEntry> = emptyList()
}

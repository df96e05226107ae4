package app.bean

/** An option of a function-grid group under the name the popup code uses. */
typealias ActionItem = app.menu.MenuEntry

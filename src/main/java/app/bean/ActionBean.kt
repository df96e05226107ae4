package app.bean

/** A function-grid group (title, icon, options) under the name the popup code uses. */
typealias ActionBean = app.menu.MenuGroup

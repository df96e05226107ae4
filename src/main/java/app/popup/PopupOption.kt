package app.popup

/** An option of a function-grid group (its kind is the entry's MenuAction) under the name PopupModeHandler uses. */
typealias PopupOption = app.menu.MenuEntry

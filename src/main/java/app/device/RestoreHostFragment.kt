package app.device

/** The devices pager under the name its collectors use. */
typealias RestoreHostFragment = DevicePagerFragment

package app.core

/** The stream's render target handed to the session: the main screen's surface controller. */
typealias Command = common.SurfaceController

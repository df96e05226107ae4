package auth

/** The auth mode of one attached device (app.auth.AuthMode) under the name some callers use. */
typealias AuthMode = app.auth.AuthMode

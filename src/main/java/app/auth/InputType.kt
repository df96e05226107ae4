package app.auth

/** The login unlock method (AuthMethod) under the name the PIN screen passes it by. */
typealias InputType = AuthMethod

package app.auth

/** How the user unlocks the device at login: the login screen passes it with the entered secret. */
enum class AuthMethod {
    PASSWORD,
    PIN,
    PATTERN,
}

package j3

/**
 * The lock a device's OS asks for at login. PrepareAuthFlow maps the device's lock code to it
 * (1 password, 2 PIN, 3 pattern, anything else none), so the ordinal of each lock is its code.
 */
enum class LockType {
    NONE,
    PASSWORD,
    PIN,
    PATTERN,
}

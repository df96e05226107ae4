package app.error

/** Setting up the attached device's USB session failed (the wait screen shows its own message). */
class UsbSetupException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

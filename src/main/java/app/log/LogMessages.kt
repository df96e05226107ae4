package app.log

import app.common.BaseLogger

/** Info-level message, in the extension form the device page calls. */
fun BaseLogger.logMessage(message: String?, throwable: Throwable? = null) = info(message, throwable)

/** Warning-level message, in the extension form the device page calls. */
fun BaseLogger.logWarning(message: String?, throwable: Throwable? = null) = warn(message, throwable)

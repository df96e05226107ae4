package app.core

import android.util.Log
import app.common.BaseLogger

/**
 * Logs an error on the receiver: on the app's logger when it is one, otherwise under the
 * receiver's class name (the logger family's `logError` as an extension).
 */
fun Any?.logError(message: String?, throwable: Throwable? = null) {
    if (this is BaseLogger) {
        error(message, throwable)
    } else {
        Log.e(this?.javaClass?.simpleName ?: "App", message.toString(), throwable)
    }
}

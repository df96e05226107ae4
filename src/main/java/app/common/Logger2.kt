package app.common

import android.util.Log

/**
 * The app's logger over android.util.Log, one per tag. Callers written from compiled code call
 * the static forms with the logger first; their last argument is the default-argument mask of the
 * compiled call and carries no meaning here.
 */
class Logger2(val tag: String) {

    fun log(message: String, throwable: Throwable? = null) {
        Log.i(tag, message, throwable)
    }

    fun debug(message: String, throwable: Throwable? = null) {
        Log.d(tag, message, throwable)
    }

    fun info(message: String, throwable: Throwable? = null) {
        Log.i(tag, message, throwable)
    }

    fun warn(message: String, throwable: Throwable? = null) {
        Log.w(tag, message, throwable)
    }

    fun error(message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    operator fun invoke(message: String) = log(message)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun log(logger: Logger2, message: String, throwable: Throwable? = null, mask: Int = 0) =
            logger.log(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun d(logger: Logger2, message: String, throwable: Throwable? = null, mask: Int = 0) =
            logger.debug(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun debug(logger: Logger2, message: String, throwable: Throwable? = null, mask: Int = 0) =
            logger.debug(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun logDetailed(logger: Logger2, message: String, throwable: Throwable? = null, mask: Int = 0) =
            logger.debug(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun info(logger: Logger2, message: String, throwable: Throwable? = null, mask: Int = 0) =
            logger.info(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun logMessage(logger: Logger2, message: String, throwable: Throwable? = null, mask: Int = 0) =
            logger.info(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun warn(logger: Logger2, message: String, throwable: Throwable? = null, mask: Int = 0) =
            logger.warn(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun error(logger: Logger2, message: String, throwable: Throwable? = null, mask: Int = 0) =
            logger.error(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun logError(logger: Logger2, message: String, throwable: Throwable? = null, mask: Int = 0) =
            logger.error(message, throwable)
    }
}

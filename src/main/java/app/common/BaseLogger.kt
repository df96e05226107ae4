package app.common

import android.content.Context
import android.util.Log

/**
 * The app's one logger over android.util.Log, one per tag. The compiled code calls it under many
 * names (app.common.Logger2, app.log.Logger, util.Logger, logging.AppLogger, W0.c_2 ...); each of
 * those is a class in one chain ending here, so a logger made under any name passes wherever any
 * other name is asked for. Callers written from compiled code call the static forms with the
 * logger first; their last argument is the default-argument mask of the compiled call and carries
 * no meaning here.
 */
open class BaseLogger(val tag: String) {

    @JvmOverloads
    fun log(message: String?, throwable: Throwable? = null) {
        Log.i(tag, message.toString(), throwable)
    }

    @JvmOverloads
    fun debug(message: String?, throwable: Throwable? = null) {
        Log.d(tag, message.toString(), throwable)
    }

    @JvmOverloads
    fun info(message: String?, throwable: Throwable? = null) {
        Log.i(tag, message.toString(), throwable)
    }

    @JvmOverloads
    fun warn(message: String?, throwable: Throwable? = null) {
        Log.w(tag, message.toString(), throwable)
    }

    @JvmOverloads
    fun error(message: String?, throwable: Throwable? = null) {
        Log.e(tag, message.toString(), throwable)
    }

    operator fun invoke(message: String?) = log(message)

    /** The lazy-message forms (RefreshDeviceSessionJob): `debug { "..." }`, `error(e) { "..." }`. */
    fun debug(message: () -> String) = debug(message())

    fun error(message: () -> String) = error(message())

    fun error(throwable: Throwable?, message: () -> String) = error(message(), throwable)

    @JvmOverloads
    fun logInfo(message: String?, throwable: Throwable? = null) = info(message, throwable)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun log(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
            logger.log(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun d(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
            logger.debug(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun debug(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
            logger.debug(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun logDetailed(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
            logger.debug(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun info(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
            logger.info(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun logMessage(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
            logger.info(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun warn(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
            logger.warn(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun error(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
            logger.error(message, throwable)

        @JvmStatic
        @JvmOverloads
        fun logError(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
            logger.error(message, throwable)

        /** log under the name of its compiled default-argument form (`Logger2.log$default(logger, msg, t, mask)`). */
        @JvmStatic
        @JvmName("log\$default")
        fun logDefault(logger: BaseLogger, message: String?, throwable: Throwable?, mask: Int) =
            logger.log(message, throwable)

        /** The static error-log helper (`W0.c_2.z(logger, msg, t, mask)`). */
        @JvmStatic
        @JvmOverloads
        fun z(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
            logger.error(message, throwable)
    }
}

/**
 * The static forms of [BaseLogger] for Kotlin callers that name them on another class of the
 * chain (Kotlin does not reach a superclass's companion through a subclass's name). Also the two
 * forms some callers use with a plain tag or a context in place of a logger.
 */
open class LoggerStatics {
    @JvmOverloads
    fun log(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
        logger.log(message, throwable)

    @JvmOverloads
    fun log(tag: String, message: String?, throwable: Throwable? = null, mask: Int = 0) {
        Log.i(tag, message.toString(), throwable)
    }

    @JvmOverloads
    fun d(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
        logger.debug(message, throwable)

    @JvmOverloads
    fun debug(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
        logger.debug(message, throwable)

    @JvmOverloads
    fun logDetailed(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
        logger.debug(message, throwable)

    @JvmOverloads
    fun info(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
        logger.info(message, throwable)

    /** Logs under the context's class name. */
    fun info(context: Context, message: String?) {
        Log.i(context.javaClass.simpleName, message.toString())
    }

    @JvmOverloads
    fun logMessage(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
        logger.info(message, throwable)

    @JvmOverloads
    fun warn(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
        logger.warn(message, throwable)

    @JvmOverloads
    fun error(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
        logger.error(message, throwable)

    @JvmOverloads
    fun logError(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
        logger.error(message, throwable)

    @JvmOverloads
    fun z(logger: BaseLogger, message: String?, throwable: Throwable? = null, mask: Int = 0) =
        logger.error(message, throwable)
}

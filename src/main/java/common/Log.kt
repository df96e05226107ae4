@file:JvmName("LogKt")
package common

import app.common.BaseLogger

/** Logs [message] on [logger] (the app's logger under a top-level name). */
fun log(logger: BaseLogger, message: String?) = logger.log(message)

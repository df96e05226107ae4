package logging

/** The static forms of the app's logger (app.common.BaseLogger) under the name some callers use. */
object Logs : app.common.LoggerStatics()

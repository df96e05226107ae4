package app.log

/** The app's logger ([app.common.BaseLogger]) under the name some callers use. */
open class Logger(tag: String) : log.Logger(tag) {
    companion object : app.common.LoggerStatics()
}

package app.logging

/** The app's logger ([app.common.BaseLogger]) under the name some callers use. */
open class Logger2(tag: String) : app.logging.Logger(tag) {
    companion object : app.common.LoggerStatics()
}

package app.log

/** The app's logger ([app.common.BaseLogger]) under the name some callers use. */
open class Logger2(tag: String) : app.logging.Logger2(tag) {
    companion object : app.common.LoggerStatics()
}

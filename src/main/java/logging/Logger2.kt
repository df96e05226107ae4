package logging

/** The app's logger ([app.common.BaseLogger]) under the name some callers use. */
open class Logger2(tag: String) : logging.AppLogger(tag) {
    companion object : app.common.LoggerStatics()
}

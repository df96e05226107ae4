package log

/** The app's logger ([app.common.BaseLogger]) under the name some callers use. */
open class Logger(tag: String) : app.support.Logger2(tag) {
    companion object : app.common.LoggerStatics()
}

package app.util

/** The app's logger ([app.common.BaseLogger]) under the name some callers use. */
open class Logger2(tag: String) : app.log.Logger2(tag) {
    companion object : app.common.LoggerStatics()
}

package util

/** The app's logger ([app.common.BaseLogger]) under the name some callers use. */
open class Logger(tag: String) : util.Logger2(tag) {
    companion object : app.common.LoggerStatics()
}

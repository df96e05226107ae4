package app.logging

/** The app's logger ([app.common.BaseLogger]) under the name some callers use. */
open class Logger(tag: String) : util.Logger(tag) {
    companion object : app.common.LoggerStatics()
}

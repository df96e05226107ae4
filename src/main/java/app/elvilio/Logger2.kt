package app.elvilio

/** The app's logger ([app.common.BaseLogger]) under the name some callers in this package use. */
open class Logger2(tag: String) : app.common.BaseLogger(tag) {
    companion object : app.common.LoggerStatics()
}

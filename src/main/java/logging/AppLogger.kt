package logging

/** The app's logger ([app.common.BaseLogger]) under the name some callers use. */
open class AppLogger(tag: String) : common.Logger2(tag) {
    companion object : app.common.LoggerStatics()
}

package app.common

import app.log.Logger

/**
 * The app's logger over android.util.Log, one per tag (see [BaseLogger], which holds its members;
 * the other names the code calls it by stand between the two).
 */
open class Logger2(tag: String) : Logger(tag) {
    companion object : LoggerStatics()
}

package common

import android.view.View

/**
 * The app's logger ([app.common.BaseLogger]) under the name some callers use. The compiled code
 * also uses this name for the view binding of the loading page (root, kind, progress bar), which
 * keeps only its root view.
 */
open class Logger2(tag: String) : W0.c_2(tag) {
    var root: View? = null

    constructor(root: View, kind: Int, progressBar: View?) : this("Logger2") {
        this.root = root
    }

    companion object : app.common.LoggerStatics()
}

package app.task

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

/** Base of the app's activities: each one builds its binding in [inflateRootView], which becomes the content view. */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun inflateRootView(): ConstraintLayout?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(inflateRootView())
    }
}

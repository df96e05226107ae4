package app.task

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

/** Base of the app's activities: each one builds its binding in [inflateRootView], which becomes the content view. */
abstract class BaseActivity : AppCompatActivity() {

    /** The root-view hook; the activities name it inflateRootView, createContentView or inflateRootLayout. */
    open fun inflateRootView(): ConstraintLayout? = createContentView() ?: inflateRootLayout()

    open fun createContentView(): ConstraintLayout? = null

    open fun inflateRootLayout(): ConstraintLayout? = null

    /** registerForActivityResult with the callback first, under the name the screens call (j); wrapped as f.e_2 (member a = launch). */
    @Suppress("UNCHECKED_CAST")
    fun <I> j(callback: ActivityResultCallback<*>, contract: ActivityResultContract<I, *>): ActivityResultLauncher<I> =
        f.e_2(registerForActivityResult(contract as ActivityResultContract<Any?, Any?>, callback as ActivityResultCallback<Any?>)) as ActivityResultLauncher<I>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(inflateRootView())
    }

    /** ComponentActivity's activityResultRegistry under its compiled field name (app/ui2 permission request). */
    val r: androidx.activity.result.ActivityResultRegistry
        get() = activityResultRegistry
}

// androidx.activity.result.ActivityResultLauncher under the name the code calls: a = launch.
package f

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

/**
 * A class (not a typealias) so that Java callers see the member a: it wraps the launcher that
 * registerForActivityResult returned (app.task.BaseActivity.j hands out this wrapper).
 */
open class e_2(@JvmField val launcher: ActivityResultLauncher<Any?>) : ActivityResultLauncher<Any?>() {
    fun a(input: Any?) = launcher.launch(input)

    override fun launch(input: Any?, options: ActivityOptionsCompat?) = launcher.launch(input, options)

    override fun unregister() = launcher.unregister()

    override fun getContract(): ActivityResultContract<Any?, *> = launcher.contract
}

/** launch on any launcher (the screens import it as f.a; e_2's member serves Java). */
fun androidx.activity.result.ActivityResultLauncher<Any?>.a(input: Any?) = launch(input)

package callbacks

import androidx.lifecycle.lifecycleScope
import app.bean.ActionBean
import app.device.DeviceConnectionFragment
import app.device.bindActionCoroutine
import kotlinx.coroutines.launch

/**
 * The device page's function-grid switch (kind 2): a flipped switch applies the cell's setting
 * (ActionBean.bindActionCoroutine) in the page's lifecycle scope.
 */
class FragmentCallback(private val kind: Int, private val fragment: DeviceConnectionFragment) : (Any?, Any?) -> Any? {
    override fun invoke(item: Any?, checked: Any?): Any? =
        fragment.lifecycleScope.launch { (item as ActionBean).bindActionCoroutine(fragment, checked as Boolean) }
}

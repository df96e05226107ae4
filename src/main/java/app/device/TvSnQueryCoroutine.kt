/*
 * Reads the selected device's androidSn flow and collects it with a DispatchLambda bound to the
 * fragment. Any exception, such as a null view model or list or an out-of-range index, is logged
 * with its message instead of propagating.
 */
package app.device

import com.fennetix.elvilio.client.app.ui.fragment.RestoreEnterKeyFragment
import kotlinx.coroutines.flow.first
import app.client.DispatchLambda
import logging.Logger2

class TvSnQueryCoroutine(private val fragment: RestoreEnterKeyFragment) {
    suspend fun run() {
        try {
            val devices = fragment.viewModel?.devices?.first()
            val list = devices!!
            val vm = fragment.viewModel!!
            val sn = list[vm.selectedIndex].androidSn
            sn.collect(DispatchLambda(8, fragment))
        } catch (e: Exception) {
            Logger2.log(fragment.createLogger(), "tvSn: ${e.message}")
        }
    }
}

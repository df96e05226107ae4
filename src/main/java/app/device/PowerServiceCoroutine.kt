/*
 * Looks up the "power" service through the current supported device's elviLioSession and invokes
 * its first command. A missing view model, session, elviLioSession or pollCommand result ends the
 * call quietly.
 */
package app.device

import com.fennetix.elvilio.client.app.ui.fragment.RestoreResultFragment
import com.fennetix.elvilio.power.IPowerService

class PowerServiceCoroutine(private val fragment: RestoreResultFragment) {
    suspend fun run() {
        val vm = fragment.viewModel ?: return
        val s1 = vm.currentSession
        if (s1 == null || !s1.isSupportedDevice()) return
        val vm2 = fragment.viewModel ?: return
        val s2 = vm2.currentSession ?: return
        val elviLio = s2.device.elviLioSession ?: return
        val serviceManager = elviLio.pollCommand() ?: return
        val proxy = serviceManager.getService("power") as IPowerService
        proxy.invokeFirstCommand()
    }
}

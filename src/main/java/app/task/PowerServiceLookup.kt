/*
 * Polls the session connection for a binder, takes its "power" service and calls
 * invokeSecondCommand on it; returns null when there is no connection or no binder.
 */
package app.task

import com.fennetix.elvilio.power.IPowerService
import data.PowerController

suspend fun PowerController.lookupPowerService(): Unit? {
    return session.connection?.pollCommand()?.let { binder ->
        val powerBinder = binder.getService("power")
        (powerBinder as IPowerService).let { service ->
            service.invokeSecondCommand()
        }
    }
}

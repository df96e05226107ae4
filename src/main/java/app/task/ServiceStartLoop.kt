/*
 * Passes the app component and a new FlagSetterCoroutine to MetricValidator.ensureRunning.
 */
package app.task

import app.di.AppComponents
import l5.MetricValidator

public suspend fun serviceStartLoop() {
    val component = AppComponents.component
    MetricValidator.ensureRunning(component, FlagSetterCoroutine())
}

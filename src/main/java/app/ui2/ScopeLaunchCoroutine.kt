/*
 * Passes the app graph's data store and a ScopeBlock to MetricValidator.validate.
 */
package app.ui2

import app.metric.MetricValidator
import unnamed.AppGraph

suspend fun launchScoped() {
    val appScope = AppGraph.dataStore
    MetricValidator.validate(appScope, ScopeBlock(2, null))
}

/*
 * Returns the result of k on the store's device flow.
 */
package app.task

import A7.k
import app.di.AppComponents

public suspend fun serviceAwaitTask(): Any? {
    val component = AppComponents.component
    val flow = component.store.deviceFlow()
    return flow.k()
}

package app.task

import kotlinx.coroutines.flow.first
import unnamed.SettingsStore

/**
 * The result is the first value of the settings store's data flow.
 */
public suspend fun serviceAwaitTask(): Any? {
    val component = SettingsStore.dataStore
    val flow = component.data
    return flow.first()
}

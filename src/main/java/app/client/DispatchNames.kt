package app.client

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Members DispatchLambda calls under the compiled code's names, on the library types it works on.

/** A state flow's backing state flow (the compiled read-only wrapper's field `h`): the flow itself. */
val StateFlow<*>.h: StateFlow<*>
    get() = this

/** Preferences.get under the name `c`. */
fun Preferences.c(key: Preferences.Key<*>): Any? = this.asMap()[key]

/** Sets the state flow's value (the compiled `c(value)`). */
@Suppress("UNCHECKED_CAST")
fun MutableStateFlow<*>.c(value: Any?) {
    (this as MutableStateFlow<Any?>).value = value
}

/** SendChannel.send under the name `a`. */
suspend fun SendChannel<Any?>.a(value: Any?) = send(value)

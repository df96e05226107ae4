// androidx.datastore.preferences.core.PreferencesKt.edit under the name the code calls (u).
@file:Suppress("UNCHECKED_CAST", "ClassName")

package l5

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object a {
    @JvmStatic
    suspend fun u(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(transform)

    /** The transform as one of the code's own coroutine classes (a Function2). */
    @JvmStatic
    @JvmName("uFn")
    suspend fun u(store: DataStore<Preferences>, transform: kotlin.jvm.functions.Function2<*, *, *>): Preferences =
        store.edit(transform as suspend (MutablePreferences) -> Unit)

    /**
     * The transform as a Java coroutine class (W5.j / e6.c_2) called from Kotlin, which does not
     * see such a class as a Function2 (its SuspendLambda base is internal to the library).
     */
    @JvmStatic
    @JvmName("uAny")
    suspend fun u(store: DataStore<Preferences>, transform: Any): Preferences =
        store.edit(transform as suspend (MutablePreferences) -> Unit)

    /**
     * The keyguard's patternToByteArray (AOSP LockPatternUtils) under the name the code calls: one
     * byte per cell, '1' + the cell's index (0-8, row by row).
     */
    @JvmStatic
    fun U(cells: List<*>): ByteArray = ByteArray(cells.size) { ('1'.code + (cells[it] as Int)).toByte() }

    /**
     * The Wire message-construction checks inlined into the code under the names it calls: T = the
     * (state) check before building a message (nothing to check here), h = Wire's
     * Internal.checkElementsNotNull(list).
     */
    @JvmStatic
    fun T() {
    }

    @JvmStatic
    fun h(list: List<*>) {
        com.squareup.wire.internal.checkElementsNotNull(list)
    }
}

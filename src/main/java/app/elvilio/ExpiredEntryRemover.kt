package app.elvilio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.ArrayList

/**
 * Waits [timeoutMillis], then removes the matching entry from [cleaner] and
 * closes [store] if one was removed.
 */
internal class ExpiredEntryRemover(private val timeoutMillis: Long, private val cleaner: VibrationController, private val store: Registration) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(timeoutMillis)
        val arrayList = cleaner.entries as ArrayList<RegisterMessageRecord>
        val eventId = store
        // removeIf returns true only if this registration was still listed, so an entry removed
        // earlier is not closed here.
        if (arrayList.removeIf { it.id == eventId }) {
            eventId.close()
        }
    }
}

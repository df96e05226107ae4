package app.task

import com.fennetix.elvilio.client.app.ui.FeedbackActivity
import com.fennetix.elvilio.client.app.ui.fragment.FeedbackFragment
import feedback.FeedbackType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The feedback form's submit (launched by the form's confirm button). The upload itself (the
 * feedback server and the log upload) is not in the first commit, so the submission ends as a
 * failed one: FeedbackSubmitter keeps the form and opens the result screen with result = false,
 * from where the user can go back to the form. The continuation argument is the compiled form's
 * and is not used.
 */
class FeedbackSubmitTask(
    private val uploadClientLog: Boolean,
    private val uploadDeviceLog: Boolean,
    private val activity: FeedbackActivity,
    private val fragment: FeedbackFragment,
    private val type: FeedbackType,
    private val contact: String,
    private val description: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val showResult = (FeedbackSubmitter(activity, type, contact, description, uploadClientLog, uploadDeviceLog, null) as Any)
            as suspend CoroutineScope.() -> Unit
        // The result screen is a navigation, so it runs on the main thread.
        withContext(Dispatchers.Main) { showResult() }
    }
}

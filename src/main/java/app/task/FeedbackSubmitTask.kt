package app.task

import android.util.Log
import androidx.datastore.preferences.core.stringPreferencesKey
import app.anr.InsetsPadder
import com.fennetix.elvilio.client.app.ui.FeedbackActivity
import com.fennetix.elvilio.client.app.ui.fragment.FeedbackFragment
import feedback.FeedbackType
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.SettingsStore

/**
 * The feedback form's submit (launched by the form's confirm button once the form is valid):
 * uploads the form as one object to the feedback bucket of Aliyun OSS and opens the result
 * screen, with success (FeedbackFormLoader) or, keeping the form, failure (FeedbackSubmitter).
 * The first commit holds neither the bucket nor the SDK's calls (only InsetsPadder, its progress
 * callback): the bucket's address is the `feedback_endpoint` setting, and the upload is OSS's
 * PutObject, an HTTP PUT of `<endpoint>/feedback/<time>.json`. Without the setting the upload
 * fails. The continuation argument is the compiled form's and is not used.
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
        val uploaded = try {
            upload()
            true
        } catch (e: Exception) {
            Log.e("FeedbackSubmitTask", "upload failed", e)
            false
        }
        @Suppress("UNCHECKED_CAST")
        val showResult = (if (uploaded) FeedbackFormLoader(activity, null) else
            FeedbackSubmitter(activity, type, contact, description, uploadClientLog, uploadDeviceLog, null)) as Any
            as suspend CoroutineScope.() -> Unit
        // The result screen is a navigation, so it runs on the main thread.
        withContext(Dispatchers.Main) { showResult() }
    }

    private suspend fun upload() {
        val endpoint = SettingsStore.dataStore.data.first()[ENDPOINT_KEY]
            ?: throw IllegalStateException("feedback endpoint not configured")
        val body = JSONObject()
            .put("type", type.name)
            .put("contact", contact)
            .put("description", description)
            .put("uploadClientLog", uploadClientLog)
            .put("uploadDeviceLog", uploadDeviceLog)
            .toString().toByteArray()
        val objectKey = "feedback/" + System.currentTimeMillis() + ".json"
        withContext(Dispatchers.IO) {
            val connection = URL("$endpoint/$objectKey").openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "PUT"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setFixedLengthStreamingMode(body.size)
                connection.outputStream.use { it.write(body) }
                InsetsPadder(0).onProgress(objectKey, body.size.toLong(), body.size.toLong())
                if (connection.responseCode != HttpURLConnection.HTTP_OK)
                    throw IllegalStateException("upload of $objectKey answered ${connection.responseCode}")
            } finally {
                connection.disconnect()
            }
        }
    }

    companion object {
        /** The setting holding the feedback bucket's address, e.g. "https://bucket.endpoint". */
        @JvmField
        val ENDPOINT_KEY = stringPreferencesKey("feedback_endpoint")
    }
}

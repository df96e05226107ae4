package update

import androidx.datastore.preferences.core.stringPreferencesKey
import app.update.ApkInfo
import app.update.DownloadState
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.SettingsStore

/**
 * Client of the app's update server. The first commit names neither the server nor its protocol:
 * the address is the `update_server` setting, and the check is a GET of
 * `<server>/check?package=&version=&channel=&region=` answered by the newer release as JSON
 * (versionName, timestamp, releaseNotes, apkPath, apk.url) or by 204 when there is none. Without
 * the setting the check fails, and the About and update screens keep their "no update" state.
 */
class UpdateClient private constructor() {

    /** An answer: its data, or the error that took its place. */
    class Result<T>(private val data: T?, private val error: Throwable?) {
        fun requireData(): T = data ?: throw (error ?: IllegalStateException("no data"))
    }

    /** Asks for a newer release of [packageName] than [version] for [channel] and [region]. */
    suspend fun checkUpdate(packageName: String, version: String, channel: String, region: String): Result<ApkInfo> {
        val server = SettingsStore.dataStore.data.first()[SERVER_KEY]
            ?: return Result(null, IllegalStateException("update server not configured"))
        return try {
            val query = listOf("package" to packageName, "version" to version, "channel" to channel, "region" to region)
                .joinToString("&") { (name, value) -> name + "=" + URLEncoder.encode(value, "UTF-8") }
            withContext(Dispatchers.IO) {
                val connection = URL("$server/check?$query").openConnection() as HttpURLConnection
                try {
                    when (connection.responseCode) {
                        HttpURLConnection.HTTP_OK -> Result(parse(connection.inputStream.bufferedReader().readText()), null)
                        HttpURLConnection.HTTP_NO_CONTENT -> Result(null, IllegalStateException("no newer version than $version"))
                        else -> Result(null, IllegalStateException("update check answered ${connection.responseCode}"))
                    }
                } finally {
                    connection.disconnect()
                }
            }
        } catch (e: Exception) {
            Result(null, e)
        }
    }

    private fun parse(body: String): ApkInfo {
        val json = JSONObject(body)
        return ApkInfo(
            json.optJSONObject("apk")?.let { ApkInfo.Apk(it.optString("url").ifEmpty { null }) },
            json.optString("apkPath").ifEmpty { null },
            json.optString("versionName").ifEmpty { null },
            json.optLong("timestamp"),
            json.optString("releaseNotes").ifEmpty { null },
        )
    }

    /** Makes the release at [url] ready for download; the DownloadManager fetches it (localPath unused). */
    suspend fun download(url: String, localPath: String): Result<DownloadState> =
        Result(DownloadState(url), null)

    companion object {
        /** The setting holding the update server's address, e.g. "https://host:port". */
        @JvmField
        val SERVER_KEY = stringPreferencesKey("update_server")

        val instance: UpdateClient by lazy { UpdateClient() }
    }
}

package update

import app.update.ApkInfo
import app.update.DownloadState

/**
 * Client of the app's update server. The first commit holds neither the server's address nor its
 * protocol, so until [serverUrl] is set and a request is written, checkUpdate answers with a
 * failure (the About and update screens then keep their "no update" state).
 */
class UpdateClient private constructor() {

    /** An answer: its data, or the error that took its place. */
    class Result<T>(private val data: T?, private val error: Throwable?) {
        fun requireData(): T = data ?: throw (error ?: IllegalStateException("no data"))
    }

    /** Asks for a newer release of [packageName] than [version] for [channel] and [region]. */
    suspend fun checkUpdate(packageName: String, version: String, channel: String, region: String): Result<ApkInfo> {
        val server = serverUrl
            ?: return Result(null, IllegalStateException("update server not configured"))
        return Result(null, UnsupportedOperationException("no update request for $server"))
    }

    /** Makes the release at [url] ready for download; the DownloadManager fetches it (localPath unused). */
    suspend fun download(url: String, localPath: String): Result<DownloadState> =
        Result(DownloadState(url), null)

    companion object {
        /** Address of the update server; not part of the first commit. */
        @JvmStatic
        var serverUrl: String? = null

        val instance: UpdateClient by lazy { UpdateClient() }
    }
}

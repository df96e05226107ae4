// Stand-in for the system's download service behind DownloadManager, which Robolectric's
// ShadowDownloadManager only records: run(context, id) fetches the enqueued request's URI over
// HTTP into its destination file, then marks the request successful (bytes and total set, the
// file served at the download's content URI) or, on an HTTP error, failed.
package servers

import android.app.DownloadManager
import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager

object DownloadService {
    fun run(context: Context, id: Long) {
        val manager = context.getSystemService(DownloadManager::class.java)
        val request = shadowOf(manager).getRequest(id)
        val shadow = shadowOf(request) as ShadowDownloadManager.ShadowRequest
        val connection = URL(shadow.uri.toString()).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                shadow.status = DownloadManager.STATUS_FAILED
                return
            }
            val bytes = connection.inputStream.readBytes()
            val file = File(shadow.destination.path!!)
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
            shadow.totalSize = bytes.size.toLong()
            shadow.bytesSoFar = bytes.size.toLong()
            shadow.status = DownloadManager.STATUS_SUCCESSFUL
            shadowOf(context.contentResolver).registerInputStreamSupplier(manager.getUriForDownloadedFile(id)) { file.inputStream() }
        } finally {
            connection.disconnect()
        }
    }
}

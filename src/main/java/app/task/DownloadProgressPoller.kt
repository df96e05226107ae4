/*
 * Polls DownloadManager for the row with activity.downloadId, so that id must be set before
 * polling starts. Each pass reports percent progress to the activity on the UI thread. On a
 * successful or failed status it asks for the downloaded file's URI. With a URI, it starts
 * unzipping the file and returns to ClientAppMainActivity. A missing URI or a missing row is
 * reported through onDownloadFailed.
 */
package app.task

import android.app.DownloadManager
import android.content.Intent
import android.util.Log
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.ui.AppUpdateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Polls every 100 ms. It stops on a successful or failed status, or when the download has no
 * row; other statuses keep looping.
 */
public suspend fun downloadProgressPoller(activity: AppUpdateActivity, downloadManager: DownloadManager) {
    // 每100ms检查下载状态
    var polling = true
    while (polling) {
        val query = DownloadManager.Query().setFilterById(activity.downloadId)
        val cursor = downloadManager.query(query)
        
        if (cursor.moveToFirst()) {
            val bytesDownloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val bytesTotal = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            
            Log.d("AppUpdate", "下载进度: ${bytesDownloaded}/${bytesTotal}, 状态: ${status}")

            if (bytesTotal > 0) {
                // Integer percent: 512 of 2048 bytes gives 51200 / 2048 = 25. The step is skipped
                // while the total is not positive (unknown), which also avoids dividing by zero.
                val progress = (bytesDownloaded * 100 / bytesTotal).toInt()
                activity.runOnUiThread {
                    activity.onProgressChanged(progress)
                }
            }

            when (status) {
                // 成功或失败时都结束轮询
                DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED -> {
                     val uri = downloadManager.getUriForDownloadedFile(activity.downloadId)
                if (uri != null) {
                    Log.e("AppUpdateActivity", "unzipFile: ")
                    // Unzipping runs in a fresh IO scope, not in this coroutine, so it is not
                    // cancelled with the caller and keeps going after the activity finishes below.
                    CoroutineScope(Dispatchers.IO).launch {
                        activity.unzipFile(activity, uri)
                    }
                    
                    val intent = Intent(activity, ClientAppMainActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    Log.e("AppUpdate", "获取下载文件URI失败")
                    activity.runOnUiThread {
                        activity.onDownloadFailed()
                    }
                }
                    polling = false
                }
            }
        } else {
            Log.e("AppUpdate", "下载记录不存在")
            activity.runOnUiThread {
                activity.onDownloadFailed()
            }
            polling = false
        }
        
        // The cursor is closed on every pass. The 100 ms delay still runs once after polling
        // becomes false, before the loop exits.
        cursor.close()
        delay(100)
    }
}

// Stand-in for the app's update server (update.UpdateClient), on loopback; the app is pointed at
// it with the `update_server` setting (UpdateClient.SERVER_KEY). It offers one release:
// GET /check?package=&version=&channel=&region= answers that release as JSON when its version is
// newer than the one asked about (dotted numbers compared field by field) and 204 otherwise;
// GET /releases/<version>.zip answers the release's ZIP, built from [entries], or 404 when
// [entries] is null. Every request's path and query is kept in [requests].
package servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONObject

class UpdateServer(
    private val versionName: String,
    private val timestamp: Long,
    private val releaseNotes: String,
    @Volatile var entries: Map<String, ByteArray>?,
) {
    val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val address: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        requests.add(uri.toString())
        val path = "/releases/$versionName.zip"
        when (uri.path) {
            "/check" -> {
                val query = uri.rawQuery.orEmpty().split("&").filter { "=" in it }
                    .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
                if (!isNewer(versionName, query["version"].orEmpty())) return exchange.sendResponseHeaders(204, -1)
                val release = JSONObject()
                    .put("versionName", versionName)
                    .put("timestamp", timestamp)
                    .put("releaseNotes", releaseNotes)
                    .put("apkPath", path.removePrefix("/"))
                    .put("apk", JSONObject().put("url", address + path))
                send(exchange, 200, release.toString().toByteArray())
            }
            path -> entries?.let { send(exchange, 200, zip(it)) } ?: exchange.sendResponseHeaders(404, -1)
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private fun send(exchange: HttpExchange, code: Int, body: ByteArray) {
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun zip(entries: Map<String, ByteArray>): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            for ((name, data) in entries) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(data)
                zip.closeEntry()
            }
        }
        return bytes.toByteArray()
    }

    private fun isNewer(offered: String, asked: String): Boolean {
        val a = offered.split(".").map { it.toIntOrNull() ?: 0 }
        val b = asked.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }
}

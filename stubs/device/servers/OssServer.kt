// Stand-in for the Aliyun OSS bucket the feedback is uploaded to (app.task.FeedbackSubmitTask),
// on loopback; the app is pointed at it with the `feedback_endpoint` setting
// (FeedbackSubmitTask.ENDPOINT_KEY). A PUT of /<object key> stores the body under that key and is
// answered 200 with the body's MD5 as ETag, as OSS's PutObject is; any other request is answered
// 405. stop() makes it unreachable.
package servers

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

class OssServer {
    /** The stored objects by key. */
    val objects = ConcurrentHashMap<String, ByteArray>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val address: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                if (it.requestMethod != "PUT") return@use it.sendResponseHeaders(405, -1)
                val body = it.requestBody.readBytes()
                objects[it.requestURI.path.removePrefix("/")] = body
                val etag = MessageDigest.getInstance("MD5").digest(body).joinToString("") { b -> "%02X".format(b) }
                it.responseHeaders.add("ETag", "\"$etag\"")
                it.sendResponseHeaders(200, -1)
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}

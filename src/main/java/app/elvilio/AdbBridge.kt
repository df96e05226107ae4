package app.elvilio

import java.io.IOException
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The ADB bridge behind AdbProxy (127.0.0.1:55555): each loopback client gets its own stream to
 * the device's "adbProxy" service (IAdbProxy.connect -> ISocket), and bytes are pumped both ways:
 * ISocket method 1 reads from the device, method 2 (one-way) writes to it, method 3 closes it.
 */
object AdbBridge {
    private const val CHUNK = 16384

    /** The accept thread's body (DispatchRunnable kind 24), until the session closes the proxy. */
    @JvmStatic
    fun acceptLoop(proxy: AdbProxy) {
        while (!proxy.closed) {
            val client = try {
                proxy.serverSocket.accept()
            } catch (e: IOException) {
                // The server socket was closed: the proxy is shutting down.
                break
            }
            proxy.sessionScope.launch(Dispatchers.IO) { bridge(proxy, client) }
        }
    }

    private suspend fun bridge(proxy: AdbProxy, client: Socket) {
        var socket: AdbSocket? = null
        try {
            val service = proxy.binderClient.getServiceManager().getService("adbProxy") as AdbProxyHolder
            val remote = service.connect() as AdbSocket
            socket = remote
            // Device -> client: an empty read means the device closed the stream.
            proxy.sessionScope.launch(Dispatchers.IO) {
                try {
                    val output = client.getOutputStream()
                    while (true) {
                        val bytes = remote.requestBytes(CHUNK)
                        if (bytes.isEmpty()) break
                        output.write(bytes)
                        output.flush()
                    }
                } catch (e: Exception) {
                    android.util.Log.w("AdbProxy", "adb read from device failed", e)
                } finally {
                    client.close()
                }
            }
            // Client -> device, until the client closes.
            val input = client.getInputStream()
            val buffer = ByteArray(CHUNK)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                remote.transact(2, arrayOf(0, buffer.copyOf(n)))
            }
        } catch (e: Exception) {
            android.util.Log.w("AdbProxy", "adb bridge failed", e)
        } finally {
            try {
                socket?.transact(3, arrayOf())
            } catch (e: Exception) {
                android.util.Log.w("AdbProxy", "adb stream close failed", e)
            }
            socket?.close()
            client.close()
        }
    }
}

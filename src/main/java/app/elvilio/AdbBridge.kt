package app.elvilio

import java.io.IOException
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The ADB bridge: each loopback client of AdbProxy gets its own stream to the device's "adbProxy". */
object AdbBridge {
    private const val CHUNK = 16384

    @JvmStatic
    fun acceptLoop(proxy: AdbProxy) {
        while (!proxy.running) {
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
            val service = proxy.binderClient.getServiceManager().getService("adbProxy") as AdbProxyClient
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
                    AdbProxy.TAG.warn("adb read from device failed", e)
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
                remote.onTransact(2, arrayOf(0, buffer.copyOf(n)))
            }
        } catch (e: Exception) {
            AdbProxy.TAG.warn("adb bridge failed", e)
        } finally {
            socket?.onTransact(3, arrayOf())
            socket?.close()
            client.close()
        }
    }
}

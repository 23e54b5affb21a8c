// The local server that stands in for the fixed servers that the code names by URL (the
// homeserver's auth metadata, the video site's oEmbed endpoint): it serves the files under
// stubs/server/files by their URL path, and keeps the body of each POST or PUT under target/server/, a file per request. It listens on
// loopback, on a free port; start() points each fixed host at it through the system property
// "server.<host>" (appconfig/ServerOrigins.kt).
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger

object LocalServer {
    /** The fixed hosts that it serves. */
    val hosts = listOf("matrix.messenger.example", "auth.messenger.example", "www.youtube.com", "updates.example", "rageshake.messenger.example")
    private val files = File("stubs/server/files").absoluteFile.toPath().normalize()
    private val received = File("target/server")
    private val requests = AtomicInteger()
    private var origin: String? = null

    /** Starts the server (once in a JVM) and points the fixed hosts at it; returns its origin. */
    @Synchronized
    fun start(): String = origin ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).run {
        createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        start()
        "http://127.0.0.1:${address.port}".also { started ->
            origin = started
            hosts.forEach { System.setProperty("server.$it", started) }
        }
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "POST" || exchange.requestMethod == "PUT") {
            received.mkdirs()
            val name = "%03d-%s-%s".format(requests.incrementAndGet(), exchange.requestMethod, path.trim('/').replace('/', '_'))
            File(received, name).outputStream().use { exchange.requestBody.copyTo(it) }
            exchange.sendResponseHeaders(200, -1)
            return
        }
        val file = files.resolve(path.trimStart('/')).normalize()
        if (!file.startsWith(files) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val name = file.fileName.toString()
        val type = if ('.' in name) URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream" else "application/json"
        val bytes = Files.readAllBytes(file)
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

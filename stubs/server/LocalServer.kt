// The local server that stands in for the fixed servers that the code names by URL (the
// homeserver's auth metadata, the video site's oEmbed endpoint): it serves the files under
// stubs/server/files by their URL path, and keeps the body of each POST or PUT under target/server/, a file per request. It listens on
// loopback, on a free port; start() points each fixed host at it through the system property
// "server.<host>" (appconfig/ServerOrigins.kt). It also stands in for the push server: its Matrix push
// gateway (a POST to /_matrix/push/v1/notify) passes the notification to each device's push key that
// the distributor's stand-in (stubs/distributor) gave out, and rejects the others; that stand-in delivers
// what is posted to such an endpoint (/symevik/<id>). Requests are answered on a pool of threads, since
// the gateway posts to the endpoints on this server while it answers.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import distributor.LocalDistributor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.putJsonArray
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLConnection
import java.nio.file.Files
import java.util.concurrent.Executors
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
        executor = Executors.newCachedThreadPool()
        start()
        "http://127.0.0.1:${address.port}".also { started ->
            origin = started
            hosts.forEach { System.setProperty("server.$it", started) }
        }
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "POST" && path == "/_matrix/push/v1/notify") return notify(exchange)
        if (exchange.requestMethod == "POST" && path.startsWith("/symevik/")) {
            val delivered = LocalDistributor.deliver("$origin$path", exchange.requestBody.readBytes())
            return exchange.sendResponseHeaders(if (delivered) 200 else 404, -1)
        }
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

    /** The Matrix push gateway: posts the notification to each device's push key that a distributor gave out, and answers the others as rejected. */
    private fun notify(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes()
        val devices = Json.parseToJsonElement(body.decodeToString()).jsonObject.getValue("notification").jsonObject.getValue("devices").jsonArray
        val rejected = devices.map { it.jsonObject.getValue("pushkey").jsonPrimitive.content }.filterNot { pushKey ->
            pushKey in LocalDistributor.endpoints.values && (URI(pushKey).toURL().openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                outputStream.use { it.write(body) }
                responseCode == 200
            }
        }
        val answer = buildJsonObject { putJsonArray("rejected") { rejected.forEach { add(it) } } }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, answer.size.toLong())
        exchange.responseBody.write(answer)
    }
}

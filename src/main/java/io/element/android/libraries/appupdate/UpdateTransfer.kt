package io.element.android.libraries.appupdate

import dev.zacsweers.metro.Inject
import io.element.android.appconfig.ServerOrigins
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink

// ── URLs ──

private const val MANIFEST_URL = "https://updates.example/updates/android-preview-arm64.json"

/** The setting "server.updates.example" (see [ServerOrigins]) serves the fixed URLs elsewhere; releases are checked against the fixed ones. */
private fun served(url: String): String = ServerOrigins.resolve(url)

/**
 * HTTP transport for the update flow, built on its own [OkHttpClient]
 * that follows no redirects and uses its own timeouts.
 */
@Inject
class UpdateTransfer(
    baseClient: OkHttpClient,
    private val io: CoroutineDispatcher,
) {
    private val client = baseClient.newBuilder()
        // Don't follow 30x: the update URLs are exact.
        .followRedirects(false)
        .followSslRedirects(false)
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(45, TimeUnit.SECONDS)
        .build()

    /**
     * A malformed body fails decoding and is not mapped to NETWORK.
     */
    suspend fun manifest(): UpdateManifest =
        response(MANIFEST_URL, 30) { response ->
            Json.decodeFromString<UpdateManifest>(response.body.string())
        }

    /**
     * Streams the release's APK into [dir] as "<sha256>.part.apk", handing the bytes received so
     * far to [progress]; a body longer or shorter than the release's byte count is a DOWNLOAD
     * problem. The finished file becomes "<sha256>.apk" and is kept, and a later call checks it
     * again rather than fetching it anew. [verify] checks it; a file that fails is deleted.
     */
    suspend fun download(release: UpdateRelease, dir: File, verify: (File) -> Int, progress: (Long) -> Unit): File {
        val file = File(dir, "${release.sha256}.apk")
        if (!file.exists()) {
            val part = File(dir, "${release.sha256}.part.apk")
            dir.mkdirs()
            try {
                response(release.url, 900) { response ->
                    response.body.source().use { source ->
                        part.sink().buffer().use { sink ->
                            var received = 0L
                            while (true) {
                                val read = source.read(sink.buffer, 65_536)
                                if (read < 0) break
                                received += read
                                if (received > release.bytes) throw UpdateException(UpdateProblem.DOWNLOAD)
                                sink.emitCompleteSegments()
                                progress(received)
                            }
                            if (received != release.bytes) throw UpdateException(UpdateProblem.DOWNLOAD)
                        }
                    }
                }
            } catch (e: Throwable) {
                part.delete()
                throw e
            }
            part.renameTo(file)
        }
        try {
            verify(file)
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
        return file
    }

    /**
     * Runs a GET on [url] bounded by [seconds] and hands the response to [read].
     * The call is cancelled together with the calling coroutine; I/O failures
     * surface as [UpdateProblem.NETWORK].
     */
    private suspend fun <T> response(
        url: String,
        seconds: Long,
        read: (Response) -> T,
    ): T = coroutineScope {
        val request = Request.Builder()
            .url(served(url))
            .get()
            .build()
        val call = client.newCall(request)
        // Bounds the whole call, body read included; expiry surfaces as NETWORK.
        call.timeout().timeout(seconds, TimeUnit.SECONDS)
        // Started UNDISPATCHED so the finally is armed before execute begins. Cancelling the
        // caller cancels this scope, and call.cancel() then aborts the blocking execute, which
        // coroutine cancellation alone cannot interrupt.
        val job = launch(io, CoroutineStart.UNDISPATCHED) {
            try {
                awaitCancellation()
            } finally {
                call.cancel()
            }
        }
        try {
            withContext(io) {
                call.execute().use { response ->
                    if (!response.isSuccessful) throw UpdateException(UpdateProblem.NETWORK)
                    read(response)
                }
            }
        } catch (e: IOException) {
            // A cancelled call also throws IOException; this rethrows cancellation instead of
            // reporting NETWORK.
            coroutineContext.ensureActive()
            throw UpdateException(UpdateProblem.NETWORK)
        } finally {
            // Without this, awaitCancellation would keep coroutineScope from ever returning.
            job.cancel()
        }
    }
}

// ── Manifest ──

/** The manifest's fields as they stand in its JSON object, read by [UpdateRelease.parse]. */
@Serializable
@JvmInline
value class UpdateManifest(
    val fields: Map<String, JsonPrimitive>,
)

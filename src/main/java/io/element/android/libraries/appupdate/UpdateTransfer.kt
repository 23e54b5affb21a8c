package io.element.android.libraries.appupdate

import dev.zacsweers.metro.Inject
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
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

// ── URLs ──

private const val MANIFEST_URL = "https://updates.example/updates/android-preview-arm64.json"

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
            .url(url)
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
                call.execute().use(read)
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

@Serializable
data class UpdateManifest(
    val version: String,
    val versionCode: Int,
    val apk: String,
    val sha256: String,
    val date: String,
)

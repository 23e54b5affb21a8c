/*
 * Fetches link preview data over HTTP under tight limits. The client resolves only allowed public
 * addresses, refuses automatic redirects and times out quickly. read follows at most three
 * redirects by hand, with a host check on each hop and a byte cap on the body. youtubeOEmbed uses
 * read to query the YouTube oEmbed endpoint, and parseOEmbed turns the JSON into ParsedMetadata.
 * Failed checks produce null rather than partial data.
 */
package io.element.android.features.messages.impl.messagecomposer

import java.io.ByteArrayOutputStream
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.Proxy
import java.net.URI
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.OkHttpClient
import io.element.android.appconfig.ServerOrigins
import okhttp3.Request
import org.json.JSONObject

class LocalLinkPreviewFetcher {
    /**
     * A lookup fails unless every address passes. IPv4 must have a first octet of 1 to 223 and
     * must not start 100 with second octet 64 to 127, 192.0, or 198.18 to 198.19. IPv6 must have a
     * first byte of 32 to 63. Throwing UnknownHostException makes the call fail. Redirects are
     * left to read so each hop can be host-checked.
     */
    val client = OkHttpClient.Builder()
        .proxy(Proxy.NO_PROXY)
        // Only resolve hosts whose addresses are all public unicast addresses
        .dns { hostname ->
            Dns.SYSTEM.lookup(hostname)
                .takeIf { addresses ->
                    addresses.isNotEmpty() && addresses.all { address ->
                        !address.isAnyLocalAddress && !address.isLoopbackAddress && !address.isLinkLocalAddress &&
                            !address.isSiteLocalAddress && !address.isMulticastAddress &&
                            when (address) {
                                is Inet4Address -> address.address[0].toInt() and 255 in 1..223 &&
                                    (address.address[0].toInt() and 255).let { first -> !(first == 100 && address.address[1].toInt() and 255 in 64..127) } &&
                                    !(address.address[0].toInt() and 255 == 192 && address.address[1].toInt() and 255 == 0) &&
                                    !(address.address[0].toInt() and 255 == 198 && address.address[1].toInt() and 255 in 18..19)
                                is Inet6Address -> address.address[0].toInt() and 255 in 32..63
                                else -> false
                            }
                    }
                }
                ?: throw UnknownHostException("Unsafe preview address")
        }
        .followRedirects(false)
        .followSslRedirects(false)
        .connectTimeout(4, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .callTimeout(9, TimeUnit.SECONDS)
        .build()

    fun youtubeOEmbed(url: String): ParsedMetadata? {
        val parsed = safeUri(url) ?: return null
        val host = parsed.host?.lowercase(Locale.ROOT) ?: return null
        if (!host.isYoutube()) return null
        // The original link is URL-encoded so it travels as a single query parameter of the oEmbed
        // request.
        val endpoint = safeUri(ServerOrigins.resolve("https://www.youtube.com/oembed?format=json&url=${URLEncoder.encode(url, "UTF-8")}")) ?: return null
        // Redirects are accepted only to the endpoint's own host, and the JSON body is capped at
        // 32 KiB.
        val response = read(endpoint, "application/json", maxBytes = 32 * 1024) { it == endpoint.host.lowercase(Locale.ROOT) } ?: return null
        return parseOEmbed(response.second)
    }

    /**
     * JSONObject throws on a malformed body, so callers see an exception rather than null.
     */
    fun parseOEmbed(body: ByteArray): ParsedMetadata? {
        val json = JSONObject(String(body, Charsets.UTF_8))
        // optString returns an empty string for a missing key, so a missing or blank title rejects
        // the whole result; long titles are cut to 160 characters.
        val title = json.optString("title").take(160).ifBlank { return null }
        return ParsedMetadata(title, null, json.optString("thumbnail_url").ifEmpty { null }, isVideo = true)
    }

    /**
     * Returns the final URL after redirects and the body bytes. Network errors from execute are
     * not caught here.
     */
    fun read(
        initialUri: URI,
        acceptedType: String,
        maxBytes: Int,
        isHostAllowed: (String) -> Boolean,
    ): Pair<String, ByteArray>? {
        var uri = initialUri
        // Up to four requests are made. A redirect on the fourth request returns null, so at most
        // three redirects are followed.
        repeat(4) { redirectCount ->
            val response = client.newCall(
                Request.Builder()
                    .url(uri.toString())
                    .header("Accept", if (acceptedType == "image/") "image/*" else acceptedType)
                    .header("User-Agent", "GO-GA-Messenger/1.0")
                    .build(),
            ).execute()
            response.use { result ->
                if (result.code in 300..399) {
                    if (redirectCount == 3) return null
                    // Location is resolved against the current URI, so relative redirect targets
                    // work.
                    val next = result.header("Location")?.let { uri.resolve(it).toString() }?.let(::safeUri) ?: return null
                    if (!isHostAllowed(next.host.lowercase(Locale.ROOT))) return null
                    uri = next
                    return@repeat
                }
                if (!result.isSuccessful) return null
                val mediaType = result.header("Content-Type")?.lowercase(Locale.ROOT)?.substringBefore(';') ?: return null
                if (!mediaType.startsWith(acceptedType)) return null
                val body = result.body ?: return null
                // contentLength is -1 when unknown, which passes this check and leaves the
                // streaming loop to enforce the cap.
                if (body.contentLength() > maxBytes) return null
                val output = ByteArrayOutputStream()
                body.source().inputStream().use { input ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        // Aborts as soon as the total would exceed maxBytes, so an oversized body
                        // is never fully buffered.
                        if (output.size() + read > maxBytes) return null
                        output.write(buffer, 0, read)
                    }
                }
                return uri.toString() to output.toByteArray()
            }
        }
        return null
    }

    companion object {
        /**
         * isVideo is set to true by parseOEmbed. imageUrl is a thumbnail address, not fetched
         * bytes.
         */
        data class ParsedMetadata(
            val title: String,
            val description: String?,
            val imageUrl: String?,
            val isVideo: Boolean,
        )
    }
}

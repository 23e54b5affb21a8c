/*
 * Runs a preflight that fetches the server's auth metadata with a dedicated OkHttp client and
 * throws AccountPolicyException unless the response meets fixed expectations. check passes the
 * class's own client to readMetadata. readMetadata enforces the status and a size limit, then
 * hands the body text to validateMetadata, which compares the JSON field by field. Because
 * readMetadata takes the transport as a parameter, a different client can be supplied. Every
 * rejection, parse errors included, surfaces as the same exception type.
 */
package io.element.android.libraries.matrix.impl.auth

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import io.element.android.appconfig.ServerOrigins
import io.element.android.libraries.matrix.api.auth.AccountPolicyException
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import okhttp3.Request

@ContributesBinding(AppScope::class)
class DefaultGoGaMetadataPreflight : GoGaMetadataPreflight {
    /**
     * Redirects, retries and cookies are turned off, so each call reaches only the resolved URL,
     * once. The whole call, including reading the body, is bounded by ten seconds.
     */
    internal val client = OkHttpClient.Builder()
        .followRedirects(false)
        .followSslRedirects(false)
        .retryOnConnectionFailure(false)
        .cookieJar(CookieJar.NO_COOKIES)
        .callTimeout(10, TimeUnit.SECONDS)
        .build()

    override suspend fun check() {
        readMetadata(client)
    }

    internal fun readMetadata(transport: OkHttpClient) {
        val request = Request.Builder()
            .url(ServerOrigins.resolve("https://matrix.messenger.example/_matrix/client/v1/auth_metadata"))
            .get()
            .build()

        transport.newCall(request).execute().use { response ->
            if (response.code != 200) throw AccountPolicyException()
            // Only an exact 200 gets this far, so any 3xx that the disabled redirects leave
            // unfollowed has already been rejected.
            response.body.source().run {
                // Reject metadata bodies larger than 64 KiB
                request(64 * 1024L + 1)
                // The request above asks for one byte past the limit, so more than 65536 buffered
                // bytes means the body is oversized. For example, a 70000-byte body buffers 65537
                // bytes and fails, while a 65536-byte body fits.
                if (buffer.size > 64 * 1024L) throw AccountPolicyException()
                // The size check has already been met at this point, so the text read here is at
                // most 65536 bytes.
                validateMetadata(readUtf8())
            }
        }
    }

    // The metadata must point to the expected authorization server and support PKCE with S256
    internal fun validateMetadata(body: String) {
        try {
            // A top level that is not a JSON object fails this cast, and the catch below turns
            // that into AccountPolicyException.
            val metadata = Json.parseToJsonElement(body) as JsonObject
            val endpoints = mapOf(
                "issuer" to "https://auth.messenger.example/",
                "authorization_endpoint" to "https://auth.messenger.example/authorize",
                "token_endpoint" to "https://auth.messenger.example/oauth2/token",
                "registration_endpoint" to "https://auth.messenger.example/oauth2/registration",
                "revocation_endpoint" to "https://auth.messenger.example/oauth2/revoke",
                "device_authorization_endpoint" to "https://auth.messenger.example/oauth2/device",
            )
            endpoints.forEach { (key, expected) ->
                val actual = metadata[key]
                // Each key must be present as a JSON string exactly equal to its expected value. A
                // missing key, a number, or a difference of one trailing slash all fail.
                if (actual !is JsonPrimitive || !actual.isString || actual.content != expected) {
                    throw AccountPolicyException()
                }
            }
            // A missing or non-array field throws on this cast. An array that lacks the string
            // S256 is rejected explicitly.
            if (!(metadata["code_challenge_methods_supported"] as JsonArray).contains(JsonPrimitive("S256"))) {
                throw AccountPolicyException()
            }
        } catch (exception: Exception) {
            // This also catches the AccountPolicyException thrown inside the try, so callers see a
            // single exception type whatever failed.
            throw AccountPolicyException()
        }
    }
}

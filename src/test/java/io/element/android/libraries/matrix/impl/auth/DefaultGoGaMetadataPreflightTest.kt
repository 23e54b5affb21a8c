/*
 * Runs DefaultGoGaMetadataPreflight against a MockWebServer, which the preflight reaches through a
 * system property. setUp points the property at the server. tearDown puts back the value that was
 * read when the test instance was built. Each check takes the next queued response, so the order
 * of enqueue calls decides which case each check meets.
 */
package io.element.android.libraries.matrix.impl.auth

import io.element.android.libraries.matrix.api.auth.AccountPolicyException
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

// OkHttp for Android runs on the Android host.
@RunWith(RobolectricTestRunner::class)
class DefaultGoGaMetadataPreflightTest {
    private val server = MockWebServer()
    /**
     * Read when the instance is built, before setUp overwrites it.
     */
    private val origin = System.getProperty("server.matrix.messenger.example")
    private val metadata = """
        {"issuer":"https://auth.messenger.example/",
        "authorization_endpoint":"https://auth.messenger.example/authorize",
        "token_endpoint":"https://auth.messenger.example/oauth2/token",
        "registration_endpoint":"https://auth.messenger.example/oauth2/registration",
        "revocation_endpoint":"https://auth.messenger.example/oauth2/revoke",
        "device_authorization_endpoint":"https://auth.messenger.example/oauth2/device",
        "code_challenge_methods_supported":["plain","S256"]}
    """.trimIndent()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("server.matrix.messenger.example", server.url("/").toString())
    }

    @After
    fun tearDown() {
        // The local server's origin, if it had set one, stays for the tests after this one.
        if (origin == null) System.clearProperty("server.matrix.messenger.example") else System.setProperty("server.matrix.messenger.example", origin)
        server.close()
    }

    private fun check() = runBlocking { DefaultGoGaMetadataPreflight().check() }

    @Test
    fun `mismatched metadata, a redirect and an oversized body fail`() {
        // Only the issuer value ends in a slash followed by a quote, so only the issuer moves to
        // another host.
        server.enqueue(MockResponse(200, Headers.headersOf(), metadata.replace("auth.messenger.example/\"", "auth.other.example/\"")))
        // With S256 gone, only "plain" is offered.
        server.enqueue(MockResponse(200, Headers.headersOf(), metadata.replace("\"S256\"", "\"S512\"")))
        server.enqueue(MockResponse(302, Headers.headersOf("Location", server.url("/good").toString()), ""))
        // 64 KiB of spaces appended behind otherwise valid metadata.
        server.enqueue(MockResponse(200, Headers.headersOf(), metadata + " ".repeat(64 * 1024)))
        // Four checks use up the four responses in the order they were queued.
        repeat(4) { assertThrows(AccountPolicyException::class.java) { check() } }
        assertEquals(4, server.requestCount) // the redirect is not followed
    }

    @Test
    fun `an unreachable server fails`() {
        // With the server closed the connection itself fails, which gives an IOException rather
        // than a policy refusal.
        server.close()
        assertThrows(IOException::class.java) { check() }
    }
}

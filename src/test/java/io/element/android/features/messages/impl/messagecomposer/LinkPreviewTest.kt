package io.element.android.features.messages.impl.messagecomposer

import java.net.UnknownHostException
import mockwebserver3.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// OkHttp for Android runs on the Android host.
@RunWith(RobolectricTestRunner::class)
class LinkPreviewTest {
    @Test
    fun guardRefusesLocalAndPrivateAddresses() {
        MockWebServer().use { server ->
            server.start()
            val origin = System.getProperty("server.www.youtube.com")
            System.setProperty("server.www.youtube.com", "http://localhost:${server.port}")
            try {
                val fetcher = LocalLinkPreviewFetcher()
                assertThrows(UnknownHostException::class.java) { fetcher.youtubeOEmbed("https://www.youtube.com/watch?v=abc") }
                assertEquals(0, server.requestCount)
                // A global unicast IPv6 address passes; a unique local one is refused.
                assertEquals(1, fetcher.client.dns.lookup("2606:4700:4700::1111").size)
                assertThrows(UnknownHostException::class.java) { fetcher.client.dns.lookup("fd12:3456::1") }
            } finally {
                // The local server's origin, if it had set one, stays for the tests after this one.
                if (origin == null) System.clearProperty("server.www.youtube.com") else System.setProperty("server.www.youtube.com", origin)
            }
        }
    }
}

package io.element.android.features.messages.impl.messagecomposer

import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import mockwebserver3.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LinkPreviewTest {
    @Test
    fun draftLinkBecomesACardFromTheVideoPage() {
        val state = DraftLinkPreviewState("https://chat.example.org", "matrix.example.org")
        val url = state.findUrl("see https://matrix.to/#/!a, https://matrix.example.org/x and https://youtu.be/abc.")
        assertEquals("https://youtu.be/abc", url)
        // The oEmbed answer that the fetcher reads for this link once the address guard lets it through.
        val page = """{"title":"A talk","thumbnail_url":"https://i.ytimg.com/vi/abc/0.jpg"}""".toByteArray()
        runBlocking {
            state.loadLocal(url!!, isActive = { true }) { link ->
                // The host-only card shows while the page loads.
                assertEquals("youtu.be", state.card?.title)
                val metadata = LocalLinkPreviewFetcher().parseOEmbed(page)!!
                assertEquals("https://i.ytimg.com/vi/abc/0.jpg", metadata.imageUrl)
                DraftLinkPreview(link, link.httpHost()!!, metadata.title, metadata.description, isVideo = metadata.isVideo)
            }
        }
        assertEquals(DraftLinkPreview(url!!, "youtu.be", "A talk", null, isVideo = true), state.card)
    }

    @Test
    fun guardRefusesLocalAndPrivateAddresses() {
        MockWebServer().use { server ->
            server.start()
            System.setProperty("server.www.youtube.com", "http://localhost:${server.port}")
            try {
                val fetcher = LocalLinkPreviewFetcher()
                assertThrows(UnknownHostException::class.java) { fetcher.youtubeOEmbed("https://www.youtube.com/watch?v=abc") }
                assertEquals(0, server.requestCount)
                // A global unicast IPv6 address passes; a unique local one is refused.
                assertEquals(1, fetcher.client.dns.lookup("2606:4700:4700::1111").size)
                assertThrows(UnknownHostException::class.java) { fetcher.client.dns.lookup("fd12:3456::1") }
            } finally {
                System.clearProperty("server.www.youtube.com")
            }
        }
    }
}

/*
 * Finds the first external http(s) link in draft text and drives its preview card as Compose
 * state. Each loadLocal call bumps requestId and shows a host-only fallback card at once. After a
 * debounce it swaps in the loaded preview only if no newer call, dismissal or inactivity
 * intervened, so stale loads never overwrite the card.
 */
package io.element.android.features.messages.impl.messagecomposer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class DraftLinkPreviewState(
    url: String,
    localUrl: String?,
) {
    companion object {
        /**
         * Matches http or https case-insensitively and stops at whitespace, angle brackets, double
         * quotes, square brackets, parentheses or braces.
         */
        val HTTP_URL = Regex("""(?i)https?://[^\s<>"\[\](){ }]+""")

        /**
         * The fallback card uses the host as its title, so a card can be shown before anything is
         * fetched.
         */
        fun fallbackFor(url: String): DraftLinkPreview? {
            val host = url.httpHost() ?: return null
            return DraftLinkPreview(url = url, host = host, title = host, description = null)
        }
    }

    /**
     * setOfNotNull drops a missing host, and localUrl gets an https prefix only so that httpHost
     * can parse it.
     */
    val internalHosts = setOfNotNull("matrix.to", url.httpHost(), localUrl?.let { "https://$it".httpHost() })
    val dismissedUrls = mutableSetOf<String>()
    var card by mutableStateOf<DraftLinkPreview?>(null)
    var requestId = 0L
    var completedLocalUrl: String? = null

    fun findUrl(text: String): String? = HTTP_URL.findAll(text)
        .map { it.value.trimMarkdownLinkDestination().trimEnd('.', ',', ';', ':', '!', '?', ']', '}') }
        .firstOrNull { url -> url.httpHost()?.let { host -> host !in internalHosts } == true }

    suspend fun loadLocal(url: String, isActive: () -> Boolean, load: suspend (String) -> DraftLinkPreview?) {
        val id = requestId + 1
        requestId = id
        completedLocalUrl = null
        // The fallback card is replaced immediately, so the old link's card never lingers during
        // the debounce.
        card = if (url in dismissedUrls) null else fallbackFor(url)
        if (url in dismissedUrls) return

        // Debounce: a newer request or a dismissal cancels this one
        delay(350)
        // If call A (id 1) is still in its delay when call B sets requestId to 2, A wakes here,
        // sees 1 != 2, and returns without touching card.
        if (id != requestId || url in dismissedUrls || !isActive()) return
        val loaded = load(url)
        // Throws CancellationException if the coroutine was cancelled during load, so a cancelled
        // result is never applied.
        currentCoroutineContext().ensureActive()
        if (id != requestId || url in dismissedUrls || !isActive()) return
        // A null load result keeps the fallback card shown earlier, but completedLocalUrl is still
        // set.
        card = loaded ?: card
        completedLocalUrl = url
    }
}
